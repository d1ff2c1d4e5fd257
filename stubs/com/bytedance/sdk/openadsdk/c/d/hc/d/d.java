// Stand-in for the ad SDK's d: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.c.d.hc.d;

public class d {
    public java.lang.Object h_3;
    public void d(com.bytedance.sdk.openadsdk.w.b.hc.hc p0) {}
    public void d(com.bytedance.sdk.openadsdk.w.b.hc.hc p0, int p1) {}
    public void hc(com.bytedance.sdk.openadsdk.w.b.hc.hc p0) {}
}
