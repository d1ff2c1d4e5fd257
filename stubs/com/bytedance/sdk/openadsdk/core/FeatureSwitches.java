// Stand-in for the ad SDK's FeatureSwitches: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core;

public class FeatureSwitches {
    public static java.lang.Object getInstance() { return null; }
    public static com.bytedance.sdk.component.storage.kv.KeyValueStore getStorage() { return null; }
    public static com.bytedance.sdk.component.storage.kv.KeyValueStore getStore() { return null; }
}
