// Stand-in for the ad SDK's store of the listeners that the app hands in for an ad: the app hands in none, so it holds none.
package com.bytedance.sdk.openadsdk.core;

public class CacheManager {
    public static <T> T get(String adKey, Class<T> type) {
        return null;
    }
}
