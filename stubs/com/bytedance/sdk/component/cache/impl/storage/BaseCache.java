// Stand-in for the ad SDK's event-table base: a table takes the items that its shouldCache accepts.
package com.bytedance.sdk.component.cache.impl.storage;

import com.bytedance.sdk.component.cache.api.CacheItem;

public abstract class BaseCache {
    public abstract boolean shouldCache(CacheItem item);

    public boolean accept(CacheItem item) {
        return shouldCache(item);
    }
}
