// Stand-in for the ad SDK's event-cache limits: how many rows a table holds now, how many it may hold, and how many rows one read takes.
package com.bytedance.sdk.component.cache.impl.config.limit;

public class CacheConfig {
    private static final CacheConfig DEFAULT = new CacheConfig(0, 1000, 100);

    private final int size;
    private final int limit;
    private final int limitType;

    public CacheConfig(int size, int limit, int limitType) {
        this.size = size;
        this.limit = limit;
        this.limitType = limitType;
    }

    public static CacheConfig getDefault() {
        return DEFAULT;
    }

    public int getSize() {
        return size;
    }

    public int getLimit() {
        return limit;
    }

    public int getLimitType() {
        return limitType;
    }
}
