// Stand-in for the ad SDK's CacheStore: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.cache;

public interface CacheStore<T> {
    default void cacheBid(java.lang.Object p0) {}
    default void delete(java.lang.String p0) {}
    default void delete(java.lang.String p0, java.lang.String p1) {}
    default void insert(java.lang.Object p0) {}
    default com.bytedance.msdk.core.cache.BidInfo query(java.lang.String p0) { return null; }
    default com.bytedance.msdk.core.cache.BidInfo query(java.lang.String p0, java.lang.String p1) { return null; }
    default void saveBid(java.lang.Object p0) {}
    default void updateTime(java.lang.String p0, java.lang.String p1, long p2) {}
    default void updateTime(java.lang.String p0, long p1) {}
}
