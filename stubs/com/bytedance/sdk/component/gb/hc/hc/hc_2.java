// Stand-in for the ad SDK's hc_2: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.gb.hc.hc;

public class hc_2 {
    public java.lang.Object d;
    public boolean c() { return false; }
    public void d(int p0) {}
    public com.bytedance.sdk.component.gb.hc.hc.b.b u() { return null; }
}
