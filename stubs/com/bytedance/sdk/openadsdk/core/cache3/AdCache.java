// Stand-in for the ad SDK's cached-ad store: the operations its stores implement.
package com.bytedance.sdk.openadsdk.core.cache3;

import java.util.List;

public interface AdCache {
    CacheStore.Result get(String slotId, CacheStore.Query query, long safeWindow);

    CacheStore.Result getExcluding(String slotId, CacheStore.Query query, long safeWindow, List<String> excludeAdKeys);

    void clearAll(CacheStore.Query query);

    void remove(String slotId);

    void removeExpired(String slotId, CacheStore.Query query);

    void put(String slotId, CacheStore.Result result, boolean enabled, long weight, CacheStore.Query query);

    void removeById(String slotId, String adKey);

    void updateEnabled(String slotId, String adKey, boolean enabled);

    void disable(String slotId);
}
