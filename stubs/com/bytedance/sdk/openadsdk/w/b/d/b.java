// Stand-in for the ad SDK's b: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.w.b.d;

public class b {
    public java.lang.Object b_3;
    public java.lang.Object downloadCallback;
    public b(java.lang.Object p0) {}
    public b() {}
    public static void b(long p0, long p1, java.lang.String p2, java.lang.String p3) {}
    public static void d() {}
    public static void d(java.lang.String p0, java.lang.String p1) {}
    public static void d(long p0, java.lang.String p1, java.lang.String p2) {}
    public static void d(long p0, long p1, java.lang.String p2, java.lang.String p3) {}
    public static void hc(long p0, long p1, java.lang.String p2, java.lang.String p3) {}
}
