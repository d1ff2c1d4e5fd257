/*
 * Implements CacheStore by forwarding load, save, refresh and clear to the AdCacheManager instance
 * chosen by the fixed cacheType, while cacheAsync, saveIfEnabled and saveWithRef do nothing and
 * isEnabled always reports true. Save and refresh run as named tasks on MainThreadExecutor, so
 * they may finish after the call returns. Load and clear run on the caller's thread.
 */
package com.bytedance.sdk.openadsdk.core.cache.store;

import com.bytedance.sdk.component.threadpool.NamedTask;
import com.bytedance.sdk.openadsdk.ad.request.model.AdRequest;
import com.bytedance.sdk.openadsdk.core.cache3.AdCacheManager;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.device.MainThreadExecutor;

import app.download.core.StringHelper;

public class CacheDelegate implements CacheStore {

    public final int cacheType;

    public CacheDelegate(int cacheType) {
        this.cacheType = cacheType;
    }

    public static int getCacheType(CacheDelegate delegate) {
        return delegate.cacheType;
    }

    @Override
    public void cacheAsync(AdRequest ad, AdModel adModel) {
        // no-op
    }

    @Override
    public AdModel load(String rawKey, long timestamp) {
        return AdCacheManager.forType(cacheType).load(rawKey, false, timestamp);
    }

    @Override
    public void save(final AdRequest ad, final AdModel adModel) {
        // A non-positive expire time is replaced on the caller's thread before the task is queued:
        // current milliseconds plus 10,500,000, divided by 1000. At now = 1,000,000 ms that gives
        // 11,500, so the stored value is in seconds.
        if (adModel.getExpireTime() <= 0) {
            adModel.setExpireTime((System.currentTimeMillis() + 10500000) / 1000);
        }
        MainThreadExecutor.submit(new NamedTask(StringHelper.getString("")) {
            @Override
            public void run() {
                AdCacheManager.forType(cacheType).save(ad, adModel, false);
            }
        });
    }

    @Override
    public void saveIfEnabled(AdRequest ad, AdModel adModel) {
        // no-op
    }

    @Override
    public void saveWithRef(AdRequest adModel, AdModel ad, Object ref, boolean asFile) {
        // no-op
    }

    @Override
    public void refresh(final String key, final AdModel adModel) {
        MainThreadExecutor.post(new NamedTask(StringHelper.getString("")) {
            @Override
            public void run() {
                // Refresh here only removes the entry matching the model's id under the given key;
                // nothing is reloaded.
                AdCacheManager.forType(cacheType).removeById(key, adModel.getId());
            }
        });
    }

    @Override
    public boolean isEnabled(String key) {
        return true;
    }

    @Override
    public void clear(String rawKey) {
        AdCacheManager.forType(cacheType).disable(rawKey);
    }
}
