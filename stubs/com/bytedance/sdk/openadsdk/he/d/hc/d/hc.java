// Stand-in for the ad SDK's hc: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.he.d.hc.d;

public class hc {
    public java.lang.Object an_3;
    public java.lang.Object d_4;
    public java.lang.Object h_3;
    public void d(android.view.View p0, float p1, float p2) {}
    public void d(android.view.View p0, int p1) {}
    public void d(android.view.View p0, java.lang.String p1, int p2) {}
    public void hc(android.view.View p0, int p1) {}
}
