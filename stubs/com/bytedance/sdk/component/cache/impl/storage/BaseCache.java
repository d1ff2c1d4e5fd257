// Stand-in for the ad SDK's BaseCache: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.cache.impl.storage;

public class BaseCache {
    public boolean accept(com.bytedance.sdk.component.cache.api.CacheItem p0) { return false; }
    public java.lang.Object delete(java.util.List<com.bytedance.sdk.component.cache.api.CacheItem> p0) { return null; }
    public java.util.List<com.bytedance.sdk.component.cache.api.CacheItem> queryByKey(java.lang.String p0, int p1, boolean p2) { return null; }
    public java.util.List<com.bytedance.sdk.component.cache.api.CacheItem> queryEntries(int p0, java.lang.String p1, int p2, boolean p3) { return null; }
    public static java.lang.Object quoteName2(java.lang.String p0) { return null; }
    public static java.lang.Object quoteName3(java.lang.String p0) { return null; }
}
