// Stand-in for the ad SDK's KeyValueStore: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.kv.store;

public class KeyValueStore {
    public java.lang.String getString(java.lang.String p0, java.lang.String p1) { return null; }
    public void remove(java.lang.String p0) {}
}
