// Stand-in for the ad SDK's d: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.jh.d.hc.d;

public class d {
    public java.lang.Object h_3;
    public void d() {}
    public void d(int p0, java.lang.String p1, boolean p2) {}
    public void hc() {}
}
