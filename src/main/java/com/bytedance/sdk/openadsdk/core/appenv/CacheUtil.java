/*
 * Caches ad models in per-type key-value stores, with each ad kept under its own cache key as a
 * small JSON wrapper that holds a save timestamp and the encoded ad JSON. saveAds first calls
 * delete to make room for the incoming batch and then writes each ad. loadCachedAd reads one entry
 * by key, unwraps and decodes it, parses it into an AdModel and removes it from the store, so a
 * successfully read entry is consumed. delete evicts the entries with the oldest timestamps by
 * draining a PriorityQueue of TimedKey, or clears the whole store when selective trimming is not
 * possible.
 */
package com.bytedance.sdk.openadsdk.core.appenv;

import android.text.TextUtils;

import com.bytedance.sdk.component.storage.kv.KeyValueStore;
import com.bytedance.sdk.component.utils.EncodeUtils;
import com.bytedance.sdk.openadsdk.core.AdJsonParser;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.settings2.AdResponse;
import com.bytedance.sdk.component.utils.LogUtils;

import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;

import org.json.JSONObject;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public class CacheUtil {
    public static AdModel loadCachedAd(String key, int type) {
        // Caching is treated as off when the SDK's max cache count is zero or less, and null is
        // returned without touching any store.
        if (SdkContext.getInstance().getMaxCacheCount() > 0) {
            KeyValueStore store = CacheFactory.getStore(UiStringHelper.newBuilderWithInt(type).append(StringHelper.getString("")).toString());
            String stored = store.getString(key, (String) null);
            if (!TextUtils.isEmpty(stored)) {
                try {
                    // A stored value containing the marker string is the JSON wrapper, so the
                    // encoded payload is read from one of its fields; any other value is decoded
                    // as is. Any decode or parse failure is swallowed, which leaves the entry in
                    // the store and returns null.
                    String decoded = EncodeUtils.decode(stored.contains(StringHelper.getString("")) ? new JSONObject(stored).optString(StringHelper.getString("")) : stored);
                    AdModel adModel = AdJsonParser.parse(new JSONObject(decoded));
                    // The entry is removed only after a successful parse, so an unreadable entry
                    // stays until delete evicts or clears it.
                    store.remove(key);
                    return adModel;
                } catch (Exception e) {
                }
            }
        }
        return null;
    }

    public static void saveAds(AdResponse response, int type, int maxCount) {
        if (response == null || response.getAds() == null) {
            return;
        }
        // A non-positive limit skips both eviction and writing.
        if (maxCount <= 0) {
            return;
        }
        List<AdModel> ads = response.getAds();
        int size = ads.size();
        String storeName = UiStringHelper.appendDecodedAndBuild("", UiStringHelper.newBuilderWithInt(type));
        try {
            KeyValueStore store = CacheFactory.getStore(storeName);
            // Eviction runs before the writes and counts the incoming ads, so the store has room
            // for them once they are written.
            delete(type, maxCount, store, size);
            for (AdModel adModel : ads) {
                String cacheKey = adModel.getCacheKey();
                String encoded = EncodeUtils.encode(adModel.toJson().toString());
                JSONObject jSONObject = new JSONObject();
                // Each wrapper records the current time, and delete uses that time to rank entries
                // for eviction; an ad whose cache key is already stored overwrites the older
                // entry.
                jSONObject.put(StringHelper.getString(""), System.currentTimeMillis());
                jSONObject.put(StringHelper.getString(""), encoded);
                store.putString(cacheKey, jSONObject.toString());
            }
        } catch (Throwable th) {
            // An exception stops the loop, but ads written before it stay stored.
            LogUtils.d(th);
        }
    }

    /**
     * Types 3, 7 and 8 skip the timestamp eviction in delete; their store is cleared whenever it
     * holds more than one entry.
     */
    public static boolean isTypeTrimmable(int type) {
        return type == 3 || type == 7 || type == 8;
    }

    /**
     * Makes room for {@code newCount} entries so the store holds at most {@code maxCount},
     * evicting the oldest entries first.
     */
    public static void delete(int type, int maxCount, KeyValueStore store, int newCount) {
        if (store == null) {
            return;
        }
        try {
            Map<String, ?> all = store.getAll();
            if (all == null) {
                return;
            }
            if (all.size() != 0) {
                int size = all.size();
                if (!isTypeTrimmable(type)) {
                    // If the incoming batch alone reaches the limit, every existing entry is
                    // dropped rather than ranked.
                    if (newCount >= maxCount) {
                        store.clear();
                        return;
                    }
                    // Example: 4 stored, 3 incoming, limit 5 gives total 7 and an overflow of 2,
                    // so the two entries with the oldest timestamps are removed.
                    int totalCount = size + newCount;
                    if (totalCount > maxCount) {
                        PriorityQueue priorityQueue = new PriorityQueue();
                        for (Map.Entry<String, ?> entry : all.entrySet()) {
                            JSONObject jSONObject = null;
                            String value = (String) entry.getValue();
                            // Values without the marker are decoded before parsing, and null
                            // values are skipped. A wrapper lacking the timestamp field yields 0
                            // from optLong, so it ranks as the oldest.
                            if (value == null || !value.contains(StringHelper.getString(""))) {
                                if (value != null) {
                                    jSONObject = new JSONObject(EncodeUtils.decode(value));
                                }
                            } else {
                                jSONObject = new JSONObject(value);
                            }
                            if (jSONObject != null) {
                                priorityQueue.add(new TimedKey(entry.getKey(), jSONObject.optLong(StringHelper.getString(""))));
                            }
                        }
                        int queuedCount = priorityQueue.size();
                        int overflow = totalCount - maxCount;
                        // When too few entries could be ranked to cover the overflow, the store is
                        // cleared instead.
                        if (queuedCount == 0 || queuedCount < overflow) {
                            store.clear();
                            return;
                        }
                        for (int i = 0; i < overflow; i++) {
                            TimedKey timedKey = (TimedKey) priorityQueue.poll();
                            if (timedKey != null) {
                                store.remove(TimedKey.getKey(timedKey));
                            }
                        }
                        return;
                    }
                    return;
                } else if (size > 1) {
                    store.clear();
                }
            }
        } catch (Throwable unused) {
        }
    }

    /**
     * Orders cache keys by save timestamp for the eviction queue in delete, so poll on the
     * PriorityQueue returns the oldest entry first.
     */
    public static class TimedKey implements Comparable {
        public String key;
        public long timestamp;

        public TimedKey(String key, long timestamp) {
            this.key = key;
            this.timestamp = timestamp;
        }

        public static String getKey(TimedKey timedKey) {
            return timedKey.key;
        }

        /**
         * Ascending by timestamp, and a null argument sorts before this key.
         */
        public int compareTimestamp(TimedKey timedKey) {
            if (timedKey == null) {
                return 1;
            }
            long own = this.timestamp;
            long other = timedKey.timestamp;
            if (own > other) {
                return 1;
            }
            if (own == other) {
                return 0;
            }
            return -1;
        }

        @Override
        public int compareTo(Object obj) {
            return compareTimestamp((TimedKey) obj);
        }
    }
}
