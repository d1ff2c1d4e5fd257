// Stand-in for the ad mediation SDK's CacheStats: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.storage;

public class CacheStats extends com.bytedance.msdk.gb.CacheStats {
    public boolean contains(java.lang.String p0) { return false; }
    public java.util.Map<?, ?> getAll() { return null; }
    public int getInt(java.lang.String p0) { return 0; }
    public int getInt(java.lang.String p0, int p1) { return 0; }
    public long getLong(java.lang.String p0) { return 0; }
    public java.lang.String getString(java.lang.String p0) { return null; }
    public void putBoolean(java.lang.String p0, boolean p1) {}
    public void putInt(java.lang.String p0, int p1) {}
    public void putInt(java.lang.String p0, java.lang.Integer p1) {}
    public void putLong(java.lang.String p0, long p1) {}
    public void putString(java.lang.String p0, java.lang.String p1) {}
    public void remove(java.lang.String p0) {}
}
