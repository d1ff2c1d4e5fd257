// Stand-in for the ad SDK's hc: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.c.d.hc.d;

public class hc {
    public java.lang.Object h_3;
    public void d() {}
    public void d(com.bytedance.sdk.openadsdk.w.b.hc.hc p0) {}
    public void hc() {}
}
