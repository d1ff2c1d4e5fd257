// Stand-in for the ad SDK's d_2: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.gb.hc;

public class d_2 {
    public java.util.List<com.bytedance.sdk.component.gb.d.b> d() { return null; }
}
