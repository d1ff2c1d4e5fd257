// Stand-in for the ad SDK's KeyValueStore: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core;

public class KeyValueStore {
    public static com.bytedance.sdk.openadsdk.core.KeyValueStore getInstance(java.lang.String p0) { return null; }
    public void putLong(java.lang.String p0, long p1) {}
    public void remove(java.lang.String p0) {}
}
