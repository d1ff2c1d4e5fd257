// Stand-in for the ad mediation SDK's u: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.api.c.d.h;

public class u {
    public void b(long p0) {}
    public void d() {}
    public void d(int p0, int p1) {}
    public void d(long p0) {}
    public void d(long p0, int p1, int p2) {}
    public void hc() {}
    public void hc(long p0) {}
}
