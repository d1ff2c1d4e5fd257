// Stand-in for the ad SDK's key-value store (hc): nothing is stored, so each read gives the default it is handed.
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
    public static boolean hc(java.lang.String p0, boolean p1) { return p1; }
    public static float hc(java.lang.String p0, float p1) { return p1; }
    public static int hc(java.lang.String p0, int p1) { return p1; }
    public static java.lang.String hc(java.lang.String p0, java.lang.String p1) { return p1; }
    public static java.util.Set hc(java.lang.String p0, java.util.HashSet p1) { return null; }
    public static android.util.SparseArray hc(java.lang.String p0, java.util.Set p1) { return null; }
    public static long hc(java.lang.String p0, long p1) { return p1; }
}
