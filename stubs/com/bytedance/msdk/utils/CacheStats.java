// Stand-in for the ad mediation SDK's CacheStats: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.utils;

public class CacheStats {
    public static void reportTrim(int p0, int p1) {}
}
