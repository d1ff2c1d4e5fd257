// Stand-in for the ad mediation SDK's b: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.an.hc;

public class b {
    public java.util.function.Function<android.util.SparseArray<java.lang.Object>, java.lang.Object> d() { return null; }
}
