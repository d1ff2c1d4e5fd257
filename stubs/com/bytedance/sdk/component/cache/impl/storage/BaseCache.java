// Stand-in for the ad SDK's BaseCache: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.cache.impl.storage;

public class BaseCache {
    public java.util.List<com.bytedance.sdk.component.cache.api.CacheItem> queryByKey(java.lang.String p0, int p1, boolean p2) { return null; }
    public java.util.List<com.bytedance.sdk.component.cache.api.CacheItem> queryEntries(int p0, java.lang.String p1, int p2, boolean p3) { return null; }
}
