// Stand-in for the ad SDK's event-table operations: reading, counting and deleting the rows of one table.
package com.bytedance.sdk.component.cache.db2;

import com.bytedance.sdk.component.cache.api.CacheItem;

import java.util.List;

public interface CacheOperations {
    List<CacheItem> queryEntries(int type, String indexKey, int resultCode, boolean isOnlyKey);

    List<CacheItem> queryByKey(String indexKey, int resultCode, boolean isOnlyKey);

    List<CacheItem> queryItems(int limit, CacheItem key, boolean b, List<String> list, String str);

    String delete(List<CacheItem> items);

    boolean isOverLimit(String key);

    boolean isLimitReached(int limit, String key, CacheItem item);
}
