// Stand-in for the ad SDK's KeyValueStore: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.storage.prefs;

public class KeyValueStore {
    public boolean getBoolean(java.lang.String p0, boolean p1) { return false; }
    public java.lang.String getString(java.lang.String p0, java.lang.String p1) { return null; }
    public void putBoolean(java.lang.String p0, boolean p1) {}
    public void putString(java.lang.String p0, java.lang.String p1) {}
}
