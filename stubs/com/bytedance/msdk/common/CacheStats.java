// Stand-in for the ad mediation SDK's CacheStats: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.common;

public class CacheStats {
    public static java.lang.Object getStore(java.lang.String p0, android.content.Context p1) { return null; }
    public static void logEvent(org.json.JSONObject p0) {}
    public void put(java.lang.String p0, java.lang.String p1) {}
    public static void record(java.lang.String p0, boolean p1, int p2, java.lang.String p3) {}
    public static void record(java.lang.String p0, boolean p1, long p2, java.lang.String p3) {}
    public static void recordUpload(boolean p0, int p1, java.lang.String p2, long p3, java.lang.String p4) {}
}
