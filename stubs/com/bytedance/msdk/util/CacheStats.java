// Stand-in for the ad mediation SDK's CacheStats: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.util;

public class CacheStats {
    public static com.bytedance.msdk.util.CacheStats getInstance(java.lang.String p0, android.content.Context p1) { return null; }
    public java.lang.String getString(java.lang.String p0, java.lang.String p1) { return null; }
    public void put(java.lang.String p0, java.lang.Boolean p1) {}
    public void put(java.lang.String p0, java.lang.Float p1) {}
    public void put(java.lang.String p0, java.lang.Integer p1) {}
    public void put(java.lang.String p0, java.lang.Long p1) {}
    public void put(java.lang.String p0, java.lang.String p1) {}
}
