// Stand-in for the ad SDK's d: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.gb.hc.hc.b;

public class d {
    public com.bytedance.sdk.component.gb.hc.hc.b.hc d() { return null; }
    public java.util.List<com.bytedance.sdk.component.gb.d.hc> hc() { return null; }
}
