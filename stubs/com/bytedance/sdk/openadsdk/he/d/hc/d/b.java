// Stand-in for the ad SDK's b: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.he.d.hc.d;

public class b {
    public java.lang.Object hc_3;
    public void b() {}
    public void c() {}
    public void d() {}
    public void d(int p0, int p1) {}
    public void d(long p0, long p1) {}
    public void hc() {}
    public void u() {}
}
