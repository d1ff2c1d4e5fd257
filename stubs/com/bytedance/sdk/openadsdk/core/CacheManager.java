// Stand-in for the ad SDK's in-memory store of the objects its screens hand each other by key (an ad passed to a landing
// page): what is put under a key and type is got back under them.
package com.bytedance.sdk.openadsdk.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CacheManager {
    private static final Map<String, Object> STORE = new ConcurrentHashMap<>();

    public static <T> void put(String key, T value, Class<T> type) {
        if (key != null && value != null && type != null) {
            STORE.put(type.getName() + key, value);
        }
    }

    public static <T> T get(String adKey, Class<T> type) {
        if (adKey == null || type == null) {
            return null;
        }
        Object value = STORE.get(type.getName() + adKey);
        return type.isInstance(value) ? type.cast(value) : null;
    }
}
