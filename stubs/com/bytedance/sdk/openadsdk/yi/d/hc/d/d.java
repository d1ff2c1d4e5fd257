// Stand-in for the ad SDK's d: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.yi.d.hc.d;

public class d {
    public java.lang.Object an_3;
    public java.lang.Object h_3;
    public java.lang.Object interactionCallback;
    public void d(android.view.View p0, com.bytedance.sdk.openadsdk.w.b.hc.uo p1) {}
    public void d(com.bytedance.sdk.openadsdk.w.b.hc.uo p0) {}
    public void hc(android.view.View p0, com.bytedance.sdk.openadsdk.w.b.hc.uo p1) {}
}
