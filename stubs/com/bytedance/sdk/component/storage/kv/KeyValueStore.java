// Stand-in for the ad SDK's KeyValueStore: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.storage.kv;

public class KeyValueStore {
    public int getInt(java.lang.String p0, int p1) { return 0; }
    public java.lang.String getString(java.lang.String p0, java.lang.String p1) { return null; }
    public void put(java.lang.String p0, java.lang.String p1) {}
    public void put(java.lang.String p0, long p1) {}
    public void putInt(java.lang.String p0, int p1) {}
    public void putLong(java.lang.String p0, long p1) {}
    public void putString(java.lang.String p0, java.lang.String p1) {}
}
