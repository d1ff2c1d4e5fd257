// Stand-in for the ad SDK's KvStorage: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.storage.kv;

public class KvStorage {
    public boolean getBoolean(java.lang.String p0, boolean p1) { return false; }
    public long getLong(java.lang.String p0, long p1) { return 0; }
    public java.lang.String getString(java.lang.String p0, java.lang.String p1) { return null; }
    public void putBoolean(java.lang.String p0, boolean p1) {}
    public void putLong(java.lang.String p0, long p1) {}
    public void putString(java.lang.String p0, java.lang.String p1) {}
    public void remove(java.lang.String p0) {}
}
