// Stand-in for the ad SDK's local store of preloaded ads: the feature is off here (there is no ad server to preload from), and the keys of the ads it would keep are held in memory.
package com.kwad.sdk.core.local;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class LocalStore {
    private static final Map<String, Integer> CACHED = new ConcurrentHashMap<>();

    private LocalStore() {
    }

    public static boolean isFeatureEnabled() {
        return false;
    }

    /** Records an ad kept for later, by its key and cache type. */
    public static void saveCache(String key, int cacheType) {
        if (key != null) {
            CACHED.put(key, cacheType);
        }
    }
}
