// Stand-in for the ad mediation SDK's hc_2: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.api.c.d;

public class hc_2 {
    public static void d() {}
    public static void d(java.lang.String p0, java.lang.String p1) {}
    public static void d(long p0, java.lang.String p1, java.lang.String p2) {}
    public static void d(long p0, long p1, int p2, int p3, java.lang.String p4, java.lang.String p5) {}
    public static void d(long p0, long p1, java.lang.String p2, java.lang.String p3) {}
    public static void hc() {}
    public static void hc(long p0, long p1, java.lang.String p2, java.lang.String p3) {}
}
