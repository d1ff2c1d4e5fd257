/*
 * Keeps cached ads in one process-wide key-value store, one key per slot, and each key holds a set
 * of JSON strings that each encode an Entry: payload, creation time, absolute expiry, enabled
 * flag, format version, ad key and weight. Every operation reads the slot's set into a fresh
 * CopyOnWriteArraySet and parses each string with Entry.parse. Writes rebuild the set and store it
 * back whole with putStringSet. Reads go through selectEntry, which filters by expiry, version,
 * exclusion list and safe window, then picks by time, by weight or takes the first match. put
 * trims the set against the query's limit before adding.
 */
package com.bytedance.sdk.openadsdk.core.cache3;

import app.download.core.StringHelper;

import android.text.TextUtils;

import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 基于键值存储的广告缓存，每个广告位的广告以 JSON 字符串集合的形式保存
 */
public class KeyValueAdCache implements com.bytedance.sdk.openadsdk.core.cache3.AdCache {

    /**
     * One static store shared by every instance, so clearAll wipes the data of all instances and
     * all slots.
     */
    public static final com.bytedance.sdk.component.storage.kv.KeyValueStore sharedStore = com.bytedance.sdk.openadsdk.core.appenv.CacheFactory.getStore(StringHelper.getString(""));

    /**
     * Builds the storage key for a slot. A null or empty slot id is replaced by a fixed fallback
     * before the prefix is added, so all such ids share one key.
     */
    private String prefixedKey(String key) {
        if (TextUtils.isEmpty(key)) {
            key = StringHelper.getString("");
        }
        return StringHelper.getString("") + key;
    }

    /**
     * Returns null when no entry qualifies. An entry must pass isAvailable, must not carry an
     * excluded ad key, and must have time >= safeWindow when safeWindow is positive; for example,
     * with safeWindow 1000 an entry with time 900 is skipped.
     */
    private com.bytedance.sdk.openadsdk.core.cache3.CacheStore.Result selectEntry(CopyOnWriteArraySet<String> entrySet, com.bytedance.sdk.openadsdk.core.cache3.CacheStore.Query query, long safeWindow, java.util.List<String> excludeAdKeys) {
        com.bytedance.sdk.openadsdk.core.cache3.KeyValueAdCache.Entry resultEntry = null;
        for (String entryString : entrySet) {
            com.bytedance.sdk.openadsdk.core.cache3.KeyValueAdCache.Entry entry = com.bytedance.sdk.openadsdk.core.cache3.KeyValueAdCache.Entry.parse(entryString);
            if (entry.isAvailable(query)) {
                String adKey = entry.adKey;
                if (excludeAdKeys != null && adKey != null && excludeAdKeys.contains(adKey)) continue;
                if (safeWindow > 0 && entry.time < safeWindow) continue;
                switch (query.getSortBy()) {
                    case TIME:
                        // The strict less-than keeps the first-seen entry on a tie, so of two
                        // entries both at time 500, the one iterated first is returned.
                        if (resultEntry == null || resultEntry.time < entry.time)
                            resultEntry = entry;
                        break;
                    case WEIGHT:
                        // Highest weight wins, and ties again keep the entry iterated first.
                        if (resultEntry == null || resultEntry.weight < entry.weight)
                            resultEntry = entry;
                        break;
                    default:
                        // 其他排序方式直接返回第一条可用广告
                        return new com.bytedance.sdk.openadsdk.core.cache3.CacheStore.Result(entry.data, entry.time, entry.expireAt, entry.adKey);
                }
            }
        }
        // The Result carries payload, time, expiry and ad key; the weight and enabled flag stay
        // behind in the Entry.
        return resultEntry == null ? null : new com.bytedance.sdk.openadsdk.core.cache3.CacheStore.Result(resultEntry.data, resultEntry.time, resultEntry.expireAt, resultEntry.adKey);
    }

    @Override
    public com.bytedance.sdk.openadsdk.core.cache3.CacheStore.Result get(String slotId, com.bytedance.sdk.openadsdk.core.cache3.CacheStore.Query query, long safeWindow) {
        // The empty set is also the default handed to getStringSet, so a slot with no stored key
        // yields an empty set and selectEntry returns null.
        CopyOnWriteArraySet<String> entrySet = new CopyOnWriteArraySet<>();
        entrySet.addAll(
                sharedStore.getStringSet(prefixedKey(slotId), entrySet)
        );
        return selectEntry(entrySet, query, safeWindow, null);
    }

    @Override
    public com.bytedance.sdk.openadsdk.core.cache3.CacheStore.Result getExcluding(String slotId, com.bytedance.sdk.openadsdk.core.cache3.CacheStore.Query query, long safeWindow, java.util.List<String> excludeAdKeys) {
        CopyOnWriteArraySet<String> entrySet = new CopyOnWriteArraySet<>();
        entrySet.addAll(
                sharedStore.getStringSet(prefixedKey(slotId), entrySet)
        );
        // Same read as get; the only difference is the exclusion list, so any entry whose ad key
        // is in excludeAdKeys is passed over.
        return selectEntry(entrySet, query, safeWindow, excludeAdKeys);
    }

    @Override
    public void clearAll(com.bytedance.sdk.openadsdk.core.cache3.CacheStore.Query query) {
        // The query is not consulted; every key in the shared store is removed, whatever slot it
        // belongs to.
        sharedStore.clear();
    }

    @Override
    public void remove(String slotId) {
        // Drops the slot's whole set in one call rather than entry by entry.
        sharedStore.remove(prefixedKey(slotId));
    }

    @Override
    public void removeExpired(String slotId, com.bytedance.sdk.openadsdk.core.cache3.CacheStore.Query query) {
        final CopyOnWriteArraySet<String> removedSet = new CopyOnWriteArraySet<>();
        CopyOnWriteArraySet<String> entrySet = new CopyOnWriteArraySet<>();
        entrySet.addAll(
                sharedStore.getStringSet(prefixedKey(slotId), entrySet)
        );
        // Keeps only entries that are not expired and re-serializes each through toString, so kept
        // entries are rewritten from their parsed fields. A string that fails to parse comes back
        // with empty data, counts as expired and is dropped.
        for (String entryString : entrySet) {
            com.bytedance.sdk.openadsdk.core.cache3.KeyValueAdCache.Entry entry = com.bytedance.sdk.openadsdk.core.cache3.KeyValueAdCache.Entry.parse(entryString);
            if (entry.isExpired(query)) continue;
            removedSet.add(entry.toString());
        }
        sharedStore.putStringSet(prefixedKey(slotId), removedSet);
    }

    @Override
    public void put(String slotId, com.bytedance.sdk.openadsdk.core.cache3.CacheStore.Result result, boolean enabled, long weight, com.bytedance.sdk.openadsdk.core.cache3.CacheStore.Query query) {
        CopyOnWriteArraySet<String> entrySet = new CopyOnWriteArraySet<>();
        entrySet.addAll(
                sharedStore.getStringSet(prefixedKey(slotId), entrySet)
        );
        // A limit of zero or less stores nothing, not even the new entry.
        if (query.getLimit() <= 0) {
            return;
        } else if (query.getLimit() > 0 && entrySet.size() >= query.getLimit()) {
            // 达到上限时移除时间最大的一条
            String resultEntryString = null;
            // Example: with limit 3 and stored times 100, 200 and 300, the 300 entry is evicted
            // and the new one brings the count back to 3. Only one entry is evicted per call, so a
            // set already above the limit stays above it.
            long latestTime = 0;
            for (String entryString : entrySet) {
                com.bytedance.sdk.openadsdk.core.cache3.KeyValueAdCache.Entry entry = com.bytedance.sdk.openadsdk.core.cache3.KeyValueAdCache.Entry.parse(entryString);
                if (resultEntryString == null || latestTime < entry.time) {
                    latestTime = entry.time;
                    resultEntryString = entryString;
                }
            }
            entrySet.remove(resultEntryString);
        }
        // Weight and enabled flag come from the arguments; the six-argument constructor stamps
        // version 7012.
        com.bytedance.sdk.openadsdk.core.cache3.KeyValueAdCache.Entry entry = new com.bytedance.sdk.openadsdk.core.cache3.KeyValueAdCache.Entry(result.data, result.time, result.expireAt, enabled, result.adKey, weight);
        // The set holds strings, so an entry whose serialized form equals one already stored does
        // not add a second copy.
        entrySet.add(entry.toString());
        sharedStore.putStringSet(prefixedKey(slotId), entrySet);
    }

    @Override
    public void removeById(String slotId, String adKey) {
        CopyOnWriteArraySet<String> entrySet = new CopyOnWriteArraySet<>();
        entrySet.addAll(
                sharedStore.getStringSet(prefixedKey(slotId), entrySet)
        );
        CopyOnWriteArraySet<String> filteredSet = new CopyOnWriteArraySet<>();
        for (String entryString : entrySet) {
            com.bytedance.sdk.openadsdk.core.cache3.KeyValueAdCache.Entry entry = com.bytedance.sdk.openadsdk.core.cache3.KeyValueAdCache.Entry.parse(entryString);
            // TextUtils.equals treats two nulls as equal. Matching entries are dropped, and the
            // rest are kept as their original strings without re-serializing.
            if (TextUtils.equals(entry.adKey, adKey)) continue;
            filteredSet.add(entryString);
        }
        sharedStore.putStringSet(prefixedKey(slotId), filteredSet);
    }

    @Override
    public void updateEnabled(String slotId, String adKey, boolean enabled) {
        CopyOnWriteArraySet<String> entrySet = new CopyOnWriteArraySet<>();
        entrySet.addAll(
                sharedStore.getStringSet(prefixedKey(slotId), entrySet)
        );
        CopyOnWriteArraySet<String> editedSet = new CopyOnWriteArraySet<>();
        for (String entryString : entrySet) {
            com.bytedance.sdk.openadsdk.core.cache3.KeyValueAdCache.Entry entry = com.bytedance.sdk.openadsdk.core.cache3.KeyValueAdCache.Entry.parse(entryString);
            // Only matching entries are re-serialized with the new flag; the others are copied as
            // their original strings.
            if (TextUtils.equals(entry.adKey, adKey)) {
                entry.enabled = enabled;
                entryString = entry.toString();
            }
            editedSet.add(entryString);
        }
        sharedStore.putStringSet(prefixedKey(slotId), editedSet);
    }

    @Override
    public void disable(String slotId) {
        CopyOnWriteArraySet<String> entrySet = new CopyOnWriteArraySet<>();
        entrySet.addAll(
                sharedStore.getStringSet(prefixedKey(slotId), entrySet)
        );
        CopyOnWriteArraySet<String> editedSet = new CopyOnWriteArraySet<>();
        for (String entryString : entrySet) {
            com.bytedance.sdk.openadsdk.core.cache3.KeyValueAdCache.Entry entry = com.bytedance.sdk.openadsdk.core.cache3.KeyValueAdCache.Entry.parse(entryString);
            // Every entry in the slot gets enabled = false, whatever its ad key, and is
            // re-serialized.
            entry.enabled = false;
            editedSet.add(entry.toString());
        }
        sharedStore.putStringSet(prefixedKey(slotId), editedSet);
    }

    /**
     * In-memory form of one stored string; toString and parse convert between the two.
     */
    public static class Entry {

        public long time;
        public long expireAt;
        public boolean enabled;
        public String data;
        public int version;
        public String adKey;
        public long weight;

        public Entry(String data, long time, long expiredTime, boolean enabled, String adKey, long weight) {
            // New entries get version 7012, the only version that strict queries accept in
            // isExpired.
            this(data, time, expiredTime, enabled, adKey, weight, 7012);
        }

        public Entry(String data, long time, long expiredTime, boolean enabled, String adKey, long weight, int version) {
            this.time = time;
            this.expireAt = expiredTime;
            this.enabled = enabled;
            this.data = data;
            this.adKey = adKey;
            this.weight = weight;
            this.version = version;
        }

        /**
         * A string that is not valid JSON leaves every local default in place: time 0, expiry 0,
         * enabled true and empty data, so isExpired reports the entry as expired. Valid JSON with
         * a missing field gets the opt default instead, which for the enabled flag is false.
         */
        public static com.bytedance.sdk.openadsdk.core.cache3.KeyValueAdCache.Entry parse(String entry) {
            long time = 0;
            long expiredTime = 0;
            boolean enabled = true;
            String data = "";
            int version = 0;
            String adKey = "";
            long weight = 0;
            try {
                JSONObject jsObj = new JSONObject(entry);
                time = jsObj.optLong(StringHelper.getString(""), 0);
                expiredTime = jsObj.optLong(StringHelper.getString(""), 0);
                enabled = jsObj.optBoolean(StringHelper.getString(""), false);
                data = jsObj.optString(StringHelper.getString(""), "");
                version = jsObj.optInt(StringHelper.getString(""), 0);
                adKey = jsObj.optString(StringHelper.getString(""), "");
                weight = jsObj.optLong(StringHelper.getString(""), 0);
            } catch (JSONException jse) {
            }
            return new com.bytedance.sdk.openadsdk.core.cache3.KeyValueAdCache.Entry(data, time, expiredTime, enabled, adKey, weight, version);
        }

        public boolean isAvailable(com.bytedance.sdk.openadsdk.core.cache3.CacheStore.Query query) {
            if (isExpired(query)) return false;
            return !enabled;
        }

        /**
         * expireAt is compared with the current time as an absolute millisecond timestamp. An
         * entry with empty data also counts as expired. Strict queries additionally reject any
         * version other than 7012, such as the 0 that parse gives when the field is missing.
         */
        public boolean isExpired(com.bytedance.sdk.openadsdk.core.cache3.CacheStore.Query query) {
            if (System.currentTimeMillis() > expireAt) return true;
            if (TextUtils.isEmpty(data)) return true;
            if (query.isStrict() && 7012 != version) return true;
            return false;
        }

        @Override
        public String toString() {
            // parse reads these seven fields back by the keys written here, so the two methods
            // must change together. A JSONException leaves a partly filled object, which is still
            // serialized and returned.
            JSONObject jsObj = new JSONObject();
            try {
                jsObj.put(StringHelper.getString(""), time);
                jsObj.put(StringHelper.getString(""), expireAt);
                jsObj.put(StringHelper.getString(""), enabled);
                jsObj.put(StringHelper.getString(""), data);
                jsObj.put(StringHelper.getString(""), version);
                jsObj.put(StringHelper.getString(""), adKey);
                jsObj.put(StringHelper.getString(""), weight);
            } catch (JSONException ignored) {
            }
            return jsObj.toString();
        }
    }
}
