// Stand-in for the ad SDK's BaseQueue: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.cache.queue;

public class BaseQueue<T> {
    public boolean accept(com.bytedance.sdk.component.cache.api.CacheItem p0) { return false; }
}
