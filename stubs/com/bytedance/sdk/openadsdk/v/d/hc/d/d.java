// Stand-in for the ad SDK's d: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.v.d.hc.d;

public class d {
    public java.lang.Object hc_3;
    public java.lang.Object videoCallback;
    public void b(com.bytedance.sdk.openadsdk.w.b.hc.tc p0) {}
    public void c(com.bytedance.sdk.openadsdk.w.b.hc.tc p0) {}
    public void d(com.bytedance.sdk.openadsdk.w.b.hc.tc p0) {}
    public void d(int p0, int p1) {}
    public void d(long p0, long p1) {}
    public void hc(com.bytedance.sdk.openadsdk.w.b.hc.tc p0) {}
    public void u(com.bytedance.sdk.openadsdk.w.b.hc.tc p0) {}
}
