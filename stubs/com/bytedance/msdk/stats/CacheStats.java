// Stand-in for the ad mediation SDK's CacheStats: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.stats;

public class CacheStats {
    public static void appendHitStats(java.util.Map<java.lang.String,java.lang.Object> p0) {}
    public static void appendLaunchStats(java.util.Map<java.lang.String,java.lang.Object> p0) {}
    public boolean getBoolean(java.lang.String p0) { return false; }
    public static java.lang.Object getHistory(java.lang.String p0) { return null; }
    public long getLong(java.lang.String p0) { return 0; }
    public static org.json.JSONArray getRecords() { return null; }
    public static org.json.JSONObject getSummary() { return null; }
    public void putBoolean(java.lang.String p0, boolean p1) {}
    public void putLong(java.lang.String p0, long p1) {}
    public static void recordDuration(java.lang.String p0, long p1) {}
}
