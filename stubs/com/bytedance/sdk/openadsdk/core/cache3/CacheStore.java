// Stand-in for the ad SDK's cached-ad store: a cached ad and the query that picks one.
package com.bytedance.sdk.openadsdk.core.cache3;

public class CacheStore {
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
