/*
 * Implements CacheStore on top of AdCacheManager with behaviour driven by the per-type config from
 * CacheConfigProvider. A load may evict a hit that the config says should fall back. Requests that
 * carry ad markup are skipped by cacheAsync, save and saveIfEnabled. saveWithRef and saveIfEnabled
 * persist only when particular bits of the config's retry count are set. saveWithRef can also
 * register a PhantomReference to a caller-supplied holder on a shared queue, and clear later
 * drains that queue to disable the entries of collected holders before disabling and invalidating
 * the key. Every method that writes, except clear, works through MainThreadExecutor tasks; refresh
 * also resets the key's RequestLimiter state on the caller's thread.
 */
package com.bytedance.sdk.openadsdk.core.cache.store;

import android.text.TextUtils;

import com.bytedance.sdk.component.threadpool.NamedTask;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.ad.request.model.AdRequest;
import com.bytedance.sdk.openadsdk.core.cache2.RequestLimiter;
import com.bytedance.sdk.openadsdk.core.cache.config.CacheConfigProvider;
import com.bytedance.sdk.openadsdk.core.cache3.AdCacheManager;
import com.bytedance.sdk.openadsdk.core.settings2.AdConfigManager;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.device.MainThreadExecutor;

import java.lang.ref.PhantomReference;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.download.core.StringHelper;

public class ObjectCache implements CacheStore {

    public int cacheType;
    /**
     * Static, so all instances poll one queue. Each instance's clear looks polled references up in
     * its own entries map and skips those it does not hold.
     */
    public static ReferenceQueue<Object> referenceQueue = new ReferenceQueue<>();
    /**
     * Keys are the PhantomReference objects themselves, which compare by identity, so only the
     * exact reference returned by the queue finds its entry. Puts happen inside executor tasks
     * while clear reads the map from the calling thread.
     */
    public Map<Object, CacheEntry> entries = new ConcurrentHashMap<>();

    /**
     * Records the slot key and the model id, which clear passes to setEnabled with false once the
     * tracked holder has been collected.
     */
    public static class CacheEntry {

        public String key;
        public String value;

        public CacheEntry(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    public ObjectCache(int cacheType) {
        this.cacheType = cacheType;
    }

    public static int getCacheType(ObjectCache cache) {
        return cache.cacheType;
    }

    @Override
    public void cacheAsync(final AdRequest ad, final AdModel adModel) {
        // TextUtils.isEmpty counts null as empty, so requests without markup go on, and any
        // non-empty markup skips caching entirely.
        if (!TextUtils.isEmpty(ad.getAdMarkup())) {
            return;
        }
        if (adModel.getExpireTime() <= 0) {
            adModel.setExpireTime((System.currentTimeMillis() + 10500000) / 1000);
        }
        MainThreadExecutor.submit(new NamedTask(StringHelper.getString("")) {
            @Override
            public void run() {
                long ms1 = System.currentTimeMillis();
                // Nothing is saved here: the task only calls setEnabled with false for the slot
                // key and model id. The expire time set above changes only the in-memory model.
                AdCacheManager.forType(cacheType).setEnabled(ad.getSlotKey(), adModel.getId(), false);
                long ms2 = System.currentTimeMillis();
            }
        });
    }

    @Override
    public AdModel load(String rawKey, long timestamp) {
        AdConfigManager.Config config = CacheConfigProvider.getConfig(cacheType);
        long ms1 = System.currentTimeMillis();
        AdModel cached = AdCacheManager.forType(cacheType).load(rawKey, true, timestamp);
        // The fallback check needs both a hit and a config. An evicted hit is still returned, so
        // the caller gets it this once. If shouldFallback throws, the exception is logged and the
        // model is returned without removal.
        if (cached != null && config != null) {
            try {
                if (config.shouldFallback(cached)) {
                    AdCacheManager.forType(cacheType).removeById(rawKey, cached.getId());
                }
            } catch (Exception e) {
                LogUtils.log(StringHelper.getString(""), StringHelper.getString(""));
            }
        }
        long ms2 = System.currentTimeMillis();
        return cached;
    }

    @Override
    public void save(final AdRequest ad, final AdModel adModel) {
        if (!TextUtils.isEmpty(ad.getAdMarkup())) {
            return;
        }
        if (adModel.getExpireTime() <= 0) {
            adModel.setExpireTime((System.currentTimeMillis() + 10500000) / 1000);
        }
        MainThreadExecutor.submit(new NamedTask(StringHelper.getString("")) {
            @Override
            public void run() {
                long ms1 = System.currentTimeMillis();
                AdCacheManager.forType(cacheType).save(ad, adModel, false);
                long ms2 = System.currentTimeMillis();
            }
        });
    }

    @Override
    public void saveWithRef(final AdRequest ad, final AdModel adModel, final Object ref, boolean asFile) {
        // The slot key is read on the caller's thread. The config is looked up later, inside the
        // task.
        String rawKey = ad.getSlotKey();
        MainThreadExecutor.submit(new NamedTask(StringHelper.getString("")) {
            @Override
            public void run() {
                AdConfigManager.Config config = CacheConfigProvider.getConfig(cacheType);
                // When the config asks for fallback, the model is neither tracked nor saved. If
                // the check throws, the exception is logged and the method carries on as though no
                // fallback was needed.
                if (config != null) {
                    try {
                        if (config.shouldFallback(adModel)) {
                            return;
                        }
                    } catch (Exception e) {
                        LogUtils.log(StringHelper.getString(""), StringHelper.getString(""));
                    }
                }
                long ms1 = System.currentTimeMillis();
                // Track the holder so its entry can be released once it has been collected.
                if (adModel.getCacheMode() != 0) {
                    PhantomReference<Object> weakRef = new PhantomReference<>(ref, referenceQueue);
                    entries.put(weakRef, new CacheEntry(rawKey, adModel.getId()));
                }
                // Tests the bit with value 2 of the retry count. For example, 3 & 2 = 2 saves,
                // while 1 & 2 = 0 skips; a null config or asFile = true also skips. The save
                // passes true as its third argument, unlike save().
                if (!asFile && ((config != null ? config.getRetryCount() : 0) & 2) == 2) {
                    AdCacheManager.forType(cacheType).save(ad, adModel, true);
                    long ms2 = System.currentTimeMillis();
                }
            }
        });
    }

    @Override
    public void refresh(final String key, final AdModel adModel) {
        MainThreadExecutor.submit(new NamedTask(StringHelper.getString("")) {
            @Override
            public void run() {
                long ms1 = System.currentTimeMillis();
                AdCacheManager.forType(cacheType).removeById(key, adModel.getId());
                long ms2 = System.currentTimeMillis();
            }
        });
        AdConfigManager.Config config = CacheConfigProvider.getConfig(cacheType);
        if (config != null) {
            // The limiter reset runs immediately on the caller's thread while the removal above is
            // only queued, so the reset can happen before the entry is gone. getLimiter creates
            // the state if the key has none.
            RequestLimiter.getLimiter(key, config.getRuleConfig())
                .reset(config.getRuleConfig());
        }
    }

    @Override
    public boolean isEnabled(String ad) {
        return true;
    }

    @Override
    public void saveIfEnabled(final AdRequest adModel, final AdModel ad) {
        if (!TextUtils.isEmpty(adModel.getAdMarkup())) {
            return;
        }
        if (ad.getExpireTime() <= 0) {
            ad.setExpireTime((System.currentTimeMillis() + 10500000) / 1000);
        }
        MainThreadExecutor.submit(new NamedTask(StringHelper.getString("")) {
            @Override
            public void run() {
                long ms1 = System.currentTimeMillis();
                AdConfigManager.Config config = CacheConfigProvider.getConfig(cacheType);
                // Tests the lowest bit of the retry count, read when the task runs. For example, 5
                // & 1 = 1 saves, while 4 & 1 = 0 or a missing config skips.
                if (((config != null ? config.getRetryCount() : 0) & 1) == 1) {
                    AdCacheManager.forType(cacheType).save(adModel, ad, false);
                    long ms2 = System.currentTimeMillis();
                }
            }
        });
    }

    @Override
    public void clear(String rawKey) {
        long ms1 = System.currentTimeMillis();
        // Each poll removes one reference from the queue, so this loop disables every holder
        // collected since the last drain, and a later clear will not see those references again.
        for (Reference<?> reference = referenceQueue.poll(); reference != null; reference = referenceQueue.poll()) {
            CacheEntry entry = entries.get(reference);
            if (entry != null) {
                AdCacheManager.forType(cacheType).setEnabled(entry.key, entry.value, false);
            }
        }
        // Collected holders are handled first. Then the key is disabled and finally invalidated,
        // all on the caller's thread.
        AdCacheManager.forType(cacheType).disable(rawKey);
        long ms2 = System.currentTimeMillis();
        AdCacheManager.forType(cacheType).invalidate(rawKey);
        long ms3 = System.currentTimeMillis();
    }
}
