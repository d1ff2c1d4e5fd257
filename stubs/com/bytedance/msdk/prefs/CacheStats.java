// Stand-in for the ad mediation SDK's CacheStats: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.prefs;

public class CacheStats {
    public int getInt(java.lang.String p0, int p1) { return 0; }
    public int getLong(java.lang.String p0, int p1) { return 0; }
    public void putInt(java.lang.String p0, int p1) {}
    public void putLong(java.lang.String p0, long p1) {}
}
