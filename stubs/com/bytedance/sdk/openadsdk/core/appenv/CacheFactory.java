// Stand-in for the ad SDK's store factory under this name: the factory s, whose named stores are the host's preferences
// of that name.
package com.bytedance.sdk.openadsdk.core.appenv;

import com.bytedance.sdk.component.storage.kv.KeyValueStore;

public class CacheFactory {
    public static KeyValueStore get(String name) {
        return getStore(name);
    }

    public static KeyValueStore getStore(String name) {
        return s.d(name);
    }
}
