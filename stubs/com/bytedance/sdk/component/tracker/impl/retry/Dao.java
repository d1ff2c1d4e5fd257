// Stand-in for the ad SDK's Dao: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.tracker.impl.retry;

public interface Dao {
    default void delete(com.bytedance.sdk.component.tracker.impl.retry.CacheEntry p0) {}
    default void insert(com.bytedance.sdk.component.tracker.impl.retry.CacheEntry p0) {}
    default java.util.List<com.bytedance.sdk.component.tracker.impl.retry.CacheEntry> loadAll() { return null; }
    default void update(com.bytedance.sdk.component.tracker.impl.retry.CacheEntry p0) {}
}
