// Stand-in for the ad mediation SDK's AdResult: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.api.common.ad.listener;

public class AdResult {
    public static void b(long p0) {}
    public static void d() {}
    public static void d(int p0, int p1) {}
    public static void d(long p0) {}
    public static void d(long p0, int p1, int p2) {}
    public boolean hasImageAd() { return false; }
    public static void hc() {}
    public static void hc(long p0) {}
}
