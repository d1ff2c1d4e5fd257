/*
 * Keeps per-slot ad configurations in memory and in key-value stores grouped by sort type. The
 * memory map is filled from a server JSON array, or lazily from storage. updateConfigs parses the
 * array, replacing configMap, and hands each slot's raw JSON to a background task. That task
 * writes the JSON into the store for the slot's sort type and refreshes related caches, while the
 * whole array is saved through JsonCacheStore on another background task. getConfig reads
 * configMap first and falls back to queryValue, which searches the stores by type. Most methods
 * synchronize on the singleton, including getAdapter and clearCaches called from the background
 * writer.
 */
package com.bytedance.msdk.config3;

import android.text.TextUtils;

import com.bytedance.msdk.util.ThreadHelper;
import com.bytedance.msdk.storage.CacheDirs;
import com.bytedance.msdk.h.cache.JsonCacheStore;
import com.bytedance.msdk.core.adinfo.AdInfo2;
import com.bytedance.msdk.core.adinfo.AdSlotConfig;
import com.bytedance.msdk.core.cache.AdCacheManager;
import com.bytedance.msdk.core.cache.IntervalManager;
import com.bytedance.msdk.core.cache.RetryManager;
import com.bytedance.msdk.core.tt.AdLoadHelper;
import com.bytedance.msdk.loader.SlotCacheManager;
import com.bytedance.msdk.storage.CacheStats;
import com.bytedance.sdk.component.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

public class AdConfigManager {

    /**
     * Volatile so the double-checked locking in getInstance only publishes a fully constructed
     * object.
     */
    public static volatile AdConfigManager instance;

    /**
     * One store per sort type, created on first request by getAdapter and reused afterwards.
     */
    public volatile Map<Integer, CacheStats> adapterCache = new ConcurrentHashMap<>();
    /**
     * Parsed configs keyed by slot id. parseConfigs clears and refills it, getConfig adds entries
     * loaded from storage, and the persistConfigs task reads it to find each slot's sort type.
     */
    public Map<String, AdSlotConfig> configMap = new ConcurrentHashMap<>();

    /**
     * Saves the raw array off the calling thread; a null array is ignored and nothing is queued.
     */
    private void notifyConfigChanged(final JSONArray configList) {
        if (configList == null) return;
        ThreadHelper.execute(new Runnable() {
            @Override
            public void run() {
                JsonCacheStore.getInstance().saveArray(configList);
            }
        });
    }

    /**
     * Synchronized so that concurrent first requests for the same type end up sharing one store
     * instead of each creating and putting its own.
     */
    private synchronized CacheStats getAdapter(int adapterType) {
        CacheStats adapter = adapterCache.get(adapterType);
        if (adapter == null) {
            adapter = CacheDirs.getCacheDirForType(adapterType);
            adapterCache.put(adapterType, adapter);
        }
        return adapter;
    }

    public static AdConfigManager getInstance() {
        if (instance == null) {
            synchronized (AdConfigManager.class) {
                if (instance == null) {
                    instance = new AdConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the first non-empty stored JSON for slotId, or null when slotId is empty or no
     * searched store holds it.
     */
    private String queryValue(int sortType, String slotId) {
        if(TextUtils.isEmpty(slotId)) {
            return null;
        }

        List<Integer> validTypes = new ArrayList<>();

        // Type 0 searches every known type in turn, ending with type 10
        if (sortType == 0) {
            validTypes.add(1);
            validTypes.add(2);
            validTypes.add(3);
            validTypes.add(5);
            validTypes.add(7);
            validTypes.add(8);
            validTypes.add(9);
            // Reassigned so the shared add below appends 10 last. For example, sortType 0 searches
            // types 1, 2, 3, 5, 7, 8, 9 and 10 in that order, while sortType 4 searches only type
            // 4.
            sortType = 10;
        }

        validTypes.add(sortType);

        for (Integer currentType : validTypes) {
            // getAdapter creates a store for any type not seen before, so searching also populates
            // adapterCache.
            String config = getAdapter(currentType).getString(slotId);
            if (!TextUtils.isEmpty(config)) {
                return config;
            }
        }

        return null;
    }

    /**
     * Runs after a slot's JSON is stored. Reward-type slots save their video and report info only
     * when AdCacheManager says an update is due; other slots drop both cached entries for the slot
     * id. Each item then refreshes its interval and retry records when enabled, or has them
     * deleted by slot id and title when disabled.
     */
    private synchronized void clearCaches(AdSlotConfig config) {
        if (config == null || config.getSlotId() == null) return;

        if (config.isRewardType()) {
            if (AdCacheManager.getInstance().shouldUpdateCache(config.getVideoInfo())) {
                AdCacheManager.getInstance().saveCacheItem(config.getVideoInfo());
            }

            if (AdCacheManager.getInstance().shouldUpdateAd(config.getReportInfo())) {
                AdCacheManager.getInstance().saveAdConfig(config.getReportInfo());
            }
        } else {
            AdCacheManager.getInstance().removeCache(config.getSlotId() + "");
            AdCacheManager.getInstance().removeAdConfig(config.getSlotId() + "");
        }

        for (AdInfo2 info : config.getItemList()) {
            if (info.isEnabled()) {
                if (IntervalManager.getInstance().updateRecord(info.getLoadConfig())) {
                    IntervalManager.getInstance().saveRecord(info.getLoadConfig());
                }

                if (RetryManager.getInstance().updateRecord(info.getBidInfo())) {
                    RetryManager.getInstance().saveRecord(info.getBidInfo());
                }
            } else {
                IntervalManager.getInstance().delete(config.getSlotId() + "", info.getTitle());
                RetryManager.getInstance().delete(config.getSlotId() + "", info.getTitle());
            }
        }
    }

    /**
     * A null or empty map does nothing. The background task empties the passed map when it
     * finishes, so the caller must not reuse it.
     */
    private synchronized void persistConfigs(final Map<String, String> configMap) {
        if (configMap == null || configMap.size() == 0) return;

        ThreadHelper.execute(new Runnable() {
            @Override
            public void run() {
                for (Map.Entry<String, String> entry : configMap.entrySet()) {
                    try {
                        String slotId = entry.getKey();
                        String dataJson = entry.getValue();
                        // The sort type comes from the parsed config, so a slot missing from
                        // configMap when the task runs is skipped rather than written.
                        AdSlotConfig config = AdConfigManager.this.configMap.get(slotId);
                        if (!TextUtils.isEmpty(slotId) && !TextUtils.isEmpty(dataJson) && config != null) {
                            getAdapter(config.getSortType()).putString(slotId, dataJson);
                            clearCaches(config);
                        }
                    } catch (Throwable e) {
                        LogUtils.d(e);
                    }
                }
                configMap.clear();
            }
        });
    }

    /**
     * A null or empty array leaves everything unchanged. Entries that fail to parse or lack a slot
     * id are skipped. A JSONException from getJSONObject stops the loop and also skips the
     * background persist and the count write, leaving configMap only partly filled.
     */
    private synchronized void parseConfigs(JSONArray array) {
        if (array == null || array.length() <= 0) return;

        try {
            configMap.clear();
            SlotCacheManager.stringCache.clear();
            // Holds slot id to the entry's raw JSON text, which persistConfigs writes to storage.
            ConcurrentHashMap<String, String> map = new ConcurrentHashMap<>();

            for (int index = 0; index < array.length(); index++) {
                JSONObject object = array.getJSONObject(index);
                AdSlotConfig config = AdSlotConfig.parseConfig(object, false);
                if (config == null || TextUtils.isEmpty(config.getSlotId())) continue;
                configMap.put(config.getSlotId(), config);
                map.put(config.getSlotId(), object.toString());
            }

            persistConfigs(map);
            SlotCacheManager.persistStringCache();
            // Stores the array length, not the number of accepted entries, under a fixed key. For
            // example, an array of 3 entries that were all skipped still stores 3, which
            // isConfigEmpty treats as non-empty.
            CacheDirs.getRewardCacheDir().putInt(StringHelper.getString(""), array.length());
        } catch (JSONException e) {
            LogUtils.d(e);
        }
    }

    public synchronized boolean isConfigEmpty() {
        // A missing count defaults to -1, so both never-stored and a stored 0 report empty.
        return CacheDirs.getRewardCacheDir().getInt(StringHelper.getString(""), -1) <= 0;
    }

    /**
     * Looks up the in-memory map first, then stored JSON via queryValue, and caches any hit in
     * configMap. Scene 102 returns the base config unchanged. Other scenes let AdLoadHelper derive
     * a scene-specific config and fall back to the base config when that returns null.
     */
    public synchronized AdSlotConfig getConfig(String slotId, int sortType, int scenes) {
        if (TextUtils.isEmpty(slotId)) return null;

        AdSlotConfig cacheItem = configMap.get(slotId);
        if (cacheItem == null) {
            cacheItem = AdSlotConfig.fromJsonString(queryValue(sortType, slotId));
            if (cacheItem != null) {
                configMap.put(slotId, cacheItem);
            }
        }

        if (scenes == 102) return cacheItem;

        AdSlotConfig adItem = AdLoadHelper.resolveAdInfo(cacheItem, scenes);
        return adItem != null ? adItem : cacheItem;
    }

    /**
     * Parses synchronously, which also queues the per-slot writes, then queues a save of the whole
     * array.
     */
    public synchronized void updateConfigs(JSONArray configList) {
        parseConfigs(configList);
        notifyConfigChanged(configList);
    }

    /**
     * Only empties the in-memory map. Stored JSON remains, so the next getConfig for a slot
     * reloads it through queryValue.
     */
    public synchronized void clear() {
        if (configMap != null) {
            configMap.clear();
        }
    }
}
