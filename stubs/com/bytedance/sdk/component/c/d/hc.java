// Stand-in for the ad SDK's hc: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.c.d;

public class hc {
    public static void d() {}
    public static void d(java.lang.String p0, boolean p1) {}
    public static void d(java.lang.String p0, float p1) {}
    public static void d(java.lang.String p0, int p1) {}
    public static void d(java.lang.String p0, java.lang.Object p1) {}
    public static void d(java.lang.String p0, java.lang.String p1) {}
    public static void d(java.lang.String p0, java.util.Set p1) {}
    public static void d(java.lang.String p0, long p1) {}
    public static com.bytedance.sdk.openadsdk.w.b.hc.mq hc(java.lang.String p0, boolean p1) { return null; }
    public static float hc(java.lang.String p0, float p1) { return 0; }
    public static com.bytedance.sdk.openadsdk.w.b.hc.mq hc(java.lang.String p0, int p1) { return null; }
    public static com.bytedance.sdk.openadsdk.mediation.ad.d.hc.d.b hc(java.lang.String p0, java.lang.String p1) { return null; }
    public static java.util.Set hc(java.lang.String p0, java.util.HashSet p1) { return null; }
    public static android.util.SparseArray hc(java.lang.String p0, java.util.Set p1) { return null; }
    public static long hc(java.lang.String p0, long p1) { return 0; }
}
