// Stand-in for the ad SDK's CacheOperations: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.cache.db2;

public interface CacheOperations {
    default java.lang.String delete(java.util.List<com.bytedance.sdk.component.cache.api.CacheItem> p0) { return null; }
    default boolean isLimitReached(int p0, java.lang.String p1, com.bytedance.sdk.component.cache.api.CacheItem p2) { return false; }
    default boolean isOverLimit(java.lang.String p0) { return false; }
    default java.util.List<com.bytedance.sdk.component.cache.api.CacheItem> queryItems(int p0, com.bytedance.sdk.component.cache.api.CacheItem p1, boolean p2, java.util.List<java.lang.String> p3, java.lang.String p4) { return null; }
    default boolean shouldCache(com.bytedance.sdk.component.cache.api.CacheItem p0) { return false; }
}
