// Stand-in for the ad SDK's d: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.vv.d.hc.d;

public class d {
    public java.lang.Object gb_3;
    public java.lang.Object h_3;
    public void an() {}
    public void b() {}
    public void c() {}
    public void d() {}
    public void d(boolean p0, int p1, android.os.Bundle p2) {}
    public void d(boolean p0, int p1, java.lang.String p2, int p3, java.lang.String p4) {}
    public void hc() {}
    public void u() {}
}
