// Stand-in for the ad SDK's contract of a store of cached ads of one type: saving, loading, refreshing and clearing them.
package com.bytedance.sdk.openadsdk.core.cache.store;

import com.bytedance.sdk.openadsdk.ad.request.model.AdRequest;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;

public interface CacheStore {
    void cacheAsync(AdRequest ad, AdModel adModel);

    AdModel load(String rawKey, long timestamp);

    void save(AdRequest ad, AdModel adModel);

    void saveIfEnabled(AdRequest ad, AdModel adModel);

    void saveWithRef(AdRequest ad, AdModel adModel, Object ref, boolean asFile);

    void refresh(String key, AdModel adModel);

    boolean isEnabled(String key);

    void clear(String rawKey);
}
