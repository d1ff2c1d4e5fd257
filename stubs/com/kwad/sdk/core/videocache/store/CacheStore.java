// Stand-in for the ad SDK's video cache record store: records saved and read by key.
package com.kwad.sdk.core.videocache.store;

import com.kwad.sdk.core.videocache.CacheEntry;

public interface CacheStore {
    void saveEntry(String key, CacheEntry entry);

    CacheEntry getEntry(String key);
}
