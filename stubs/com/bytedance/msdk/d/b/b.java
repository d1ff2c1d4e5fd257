// Stand-in for the ad mediation SDK's b: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.d.b;

public class b {
    public boolean h() { return false; }
    public void hc(android.util.SparseArray<java.lang.Object> p0) {}
    public int yi() { return 0; }
}
