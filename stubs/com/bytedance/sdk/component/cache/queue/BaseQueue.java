// Stand-in for the ad SDK's BaseQueue: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.cache.queue;

public class BaseQueue<T> {
    public BaseQueue(com.bytedance.sdk.component.cache.impl.config.limit.CacheConfig p0, java.util.Queue<java.lang.String> p1, java.lang.String p2, com.bytedance.sdk.component.cache.api.CacheRequest p3) {}
    public BaseQueue() {}
    public boolean accept(com.bytedance.sdk.component.cache.api.CacheItem p0) { return false; }
}
