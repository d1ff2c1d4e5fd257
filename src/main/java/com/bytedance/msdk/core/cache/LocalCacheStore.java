/*
 * Two-level cache of CacheEntry objects: a concurrent in-memory map in front of a persistent
 * CacheStore built from the app context. Writes and deletes go to both levels. Reads try memory
 * first, then fall back to the store and copy any hit into memory. Records are addressed either by
 * one key or by placementId plus adType, where the memory key is built from both. Every method
 * exits early, or returns null, while store is null.
 */
package com.bytedance.msdk.core.cache;

import android.text.TextUtils;

import com.bytedance.msdk.core.AdManager;
import com.bytedance.msdk.cache.CacheManager;
import com.bytedance.msdk.cache.CacheStore;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

/**
 * 负责检查本地缓存是否有对应的广告配置
 */
public class LocalCacheStore {
    public static final String TAG = StringHelper.getString("") + LocalCacheStore.class.getSimpleName();

    /**
     * Built in the constructor from AdManager.getContext(), so the first getInstance call needs
     * that context to be available.
     */
    public CacheStore<CacheEntry> store;
    public Map<String, CacheEntry> memoryCache; // 缓存key => 对应CacheEntry

    public static LocalCacheStore getInstance() {
        return LocalCacheStore.InstanceHolder.getInstance();
    }

    /**
     * Runs once, when InstanceHolder is first initialised.
     */
    private LocalCacheStore() {
        store = new CacheManager(AdManager.getContext());
        memoryCache = new ConcurrentHashMap<>();
    }

    public static class InstanceHolder {
        public static LocalCacheStore instance = new LocalCacheStore();

        public static LocalCacheStore getInstance() {
            return instance;
        }
    }

    /**
     * 保存adType和placementId对应的广告配置
     */
    public void put(CacheEntry entry) {
        // The entry must be non-null. An entry with an empty value is stored at neither level.
        if (store == null || TextUtils.isEmpty(entry.getValue())) {
            return;
        }

        if (memoryCache != null) {
            memoryCache.put(entry.getKey(), entry);
        }
        // The memory map is written before the store, so a concurrent query can see the entry
        // before it is persisted.
        store.insert(entry);
    }

    /**
     * 根据key，删除其对应的缓存项
     */
    public void removeByKey(String key) {
        if (store == null) {
            return;
        }
        if (memoryCache != null) {
            memoryCache.remove(key);
        }
        store.delete(key);
    }

    /**
     * 更新key对应的缓存保存时间
     *
     * @param savedTime 需要更新的时间
     */
    public void updateTimestamp(String key, long savedTime) {
        if (store == null) {
            return;
        }
        CacheEntry entry = null;
        if (memoryCache != null) {
            entry = memoryCache.get(key);
        }
        // This changes the same object that query may already have handed to callers, so they see
        // the new time too.
        if (entry != null) {
            entry.setSavedTime(savedTime);
        }

        // The store is updated even when the entry was not cached in memory.
        store.updateTime(key, savedTime);
    }

    /**
     * 根据placementId和adType删除记录
     */
    public void removeRecord(String placementId, String adType) {
        if (store == null) {
            return;
        }
        if (memoryCache != null) {
            // The memory key is placementId, a StringHelper separator and adType, joined in that
            // order.
            memoryCache.remove(UiStringHelper.newBuilderWithString(placementId).append(StringHelper.getString("")).append(adType).toString());
        }
        store.delete(placementId, adType);
    }

    /**
     * 根据placementId和adType更新缓存保存时间
     *
     * @param savedTime 需要更新的时间
     */
    public void updateTimestampFor(String placementId, String adType, long savedTime) {
        if (store == null) {
            return;
        }
        CacheEntry entry = null;
        if (memoryCache != null) {
            entry = memoryCache.get(UiStringHelper.newBuilderWithString(placementId).append(StringHelper.getString("")).append(adType).toString());
        }
        if (entry != null) {
            entry.setSavedTime(savedTime);
        }

        store.updateTime(placementId, adType, savedTime);
    }

    /**
     * On a memory miss and a store hit, the entry is cached under entry.getKey(), so a later call
     * is served from memory when that key equals the one asked for.
     */
    public CacheEntry query(String key) {
        if (store == null) {
            return null;
        }
        CacheEntry entry = null;
        if (memoryCache != null) {
            entry = memoryCache.get(key);
        }
        if (entry != null) {
            return entry;
        }

        entry = store.query(key);
        if (entry != null) {
            memoryCache.put(entry.getKey(), entry);
        }

        return entry;
    }

    /**
     * This follows the same lookup order as query, but builds the memory key from placementId and
     * adType. A store hit is cached under the entry's own key.
     */
    public CacheEntry queryRecord(String placementId, String adType) {
        if (store == null) {
            return null;
        }
        CacheEntry entry = null;
        if (memoryCache != null) {
            entry = memoryCache.get(UiStringHelper.newBuilderWithString(placementId).append(StringHelper.getString("")).append(adType).toString());
        }
        if (entry != null) {
            return entry;
        }

        entry = store.query(placementId, adType);
        if (entry != null) {
            memoryCache.put(entry.getKey(), entry);
        }

        return entry;
    }
}
