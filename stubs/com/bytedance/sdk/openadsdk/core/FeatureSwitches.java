// Stand-in for the ad SDK's feature-switch store: the SDK's default key-value store (see CacheFactory).
package com.bytedance.sdk.openadsdk.core;

import com.bytedance.sdk.component.storage.kv.KeyValueStore;
import com.bytedance.sdk.openadsdk.core.appenv.CacheFactory;

public class FeatureSwitches {
    public static KeyValueStore getStore() {
        return CacheFactory.getStore(null);
    }

    public static KeyValueStore getInstance() {
        return getStore();
    }

    public static KeyValueStore getStorage() {
        return getStore();
    }
}
