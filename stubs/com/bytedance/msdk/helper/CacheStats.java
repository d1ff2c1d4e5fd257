// Stand-in for the ad mediation SDK's CacheStats: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.helper;

public class CacheStats {
    public static void record(org.json.JSONObject p0) {}
    public static void report(java.lang.String p0, boolean p1, long p2, java.lang.String p3) {}
}
