// Stand-in for the ad SDK's cached-ad store of one ad type: a cached ad, the query that picks one, and the store
// (the content provider's when the SDK runs in several processes, else the key-value one) that holds them.
package com.bytedance.sdk.openadsdk.core.cache3;

public class CacheStore {
    public final AdCache cache;
    public final Query query;

    public CacheStore(int type) {
        cache = com.bytedance.sdk.openadsdk.core.multipro.MultiProcessChecker.isMultiProcess()
                ? new ProviderAdCache() : new KeyValueAdCache();
        query = new Query(SortBy.TIME, 0, false);
        query.tag = String.valueOf(type);
    }

    // A weighted pick when asked for, else the newest ad.
    public Result get(String slotId, boolean byWeight, long safeWindow) {
        Query pick = new Query(byWeight ? SortBy.WEIGHT : SortBy.TIME, query.limit, query.strict);
        pick.tag = query.tag;
        return cache.get(slotId, pick, safeWindow);
    }

    public void invalidate(String slotId) {
        cache.removeExpired(slotId, query);
    }

    public void put(String slotId, Result result, boolean enabled, long weight) {
        cache.put(slotId, result, enabled, weight, query);
    }

    public void clear() {
        cache.clearAll(query);
    }

    public void remove(String slotId) {
        cache.remove(slotId);
    }

    public void removeById(String slotId, String adKey) {
        cache.removeById(slotId, adKey);
    }

    public void updateEnabled(String slotId, String adKey, boolean enabled) {
        cache.updateEnabled(slotId, adKey, enabled);
    }

    public void disable(String slotId) {
        cache.disable(slotId);
    }

    // Expired ads are skipped when they are read, so there is nothing more to trim.
    public void trimCache() {
    }

    // The newest ad of the slot, apart from the ads with the given keys.
    public Result getEntry(String slotId, java.util.List<String> excludeAdKeys) {
        return cache.getExcluding(slotId, query, 0, excludeAdKeys);
    }

    public enum SortBy {
        TIME,
        WEIGHT
    }

    public static class Result {
        public final String data;
        public final long time;
        public final long expireAt;
        public final String adKey;
        public int extra;

        public Result(String data, long time, long expireAt, String adKey) {
            this.data = data;
            this.time = time;
            this.expireAt = expireAt;
            this.adKey = adKey;
        }
    }

    public static class Query {
        public final SortBy sortBy;
        public final int limit;
        public final boolean strict;
        public String tag;

        public Query(SortBy sortBy, int limit, boolean strict) {
            this.sortBy = sortBy;
            this.limit = limit;
            this.strict = strict;
        }

        public SortBy getSortBy() {
            return sortBy;
        }

        public int getLimit() {
            return limit;
        }

        public boolean isStrict() {
            return strict;
        }

        public String getTag() {
            return tag;
        }
    }
}
