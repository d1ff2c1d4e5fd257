// Stand-in for the ad SDK's KeyValueStore: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.store.kv;

public class KeyValueStore {
    public void clear() {}
    public boolean contains(java.lang.String p0) { return false; }
    public java.util.Map<java.lang.String, java.lang.Object> getAll() { return null; }
    public java.lang.String getString(java.lang.String p0, java.lang.String p1) { return null; }
    public void putString(java.lang.String p0, java.lang.String p1) {}
    public void remove(java.lang.String p0) {}
    public static class Callback<T> {
        public void onResult(java.util.Map<java.lang.String, ?> p0) {}
    }
}
