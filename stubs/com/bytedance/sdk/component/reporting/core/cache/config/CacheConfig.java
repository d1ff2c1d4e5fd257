// Stand-in for the event-log library's cache limits: how many events start an upload, how many are kept and for how long.
package com.bytedance.sdk.component.reporting.core.cache.config;

public class CacheConfig {
    public final int uploadCount;
    public final int maxCount;
    public final long maxAgeMillis;

    public CacheConfig(int uploadCount, int maxCount, long maxAgeMillis) {
        this.uploadCount = uploadCount;
        this.maxCount = maxCount;
        this.maxAgeMillis = maxAgeMillis;
    }

    public static CacheConfig create(int uploadCount, int maxCount, long maxAgeMillis) {
        return new CacheConfig(uploadCount, maxCount, maxAgeMillis);
    }
}
