// Stand-in for the ad mediation SDK's CacheStats: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.waterfall;

public class CacheStats extends com.bytedance.msdk.storage.CacheStats {
    public int getInt(java.lang.String p0, int p1) { return 0; }
    public long getLong(java.lang.String p0, int p1) { return 0; }
    public java.lang.String getString(java.lang.String p0) { return null; }
    public void putInt(java.lang.String p0, int p1) {}
    public void remove(java.lang.String p0) {}
}
