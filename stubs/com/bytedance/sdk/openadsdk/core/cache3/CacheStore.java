// Stand-in for the ad SDK's CacheStore: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.cache3;

public class CacheStore {
    public CacheStore(int p0) {}
    public CacheStore() {}
    public void clear() {}
    public void disable(java.lang.String p0) {}
    public com.bytedance.sdk.openadsdk.core.cache3.CacheStore.Result get(java.lang.String p0, boolean p1, long p2) { return null; }
    public void invalidate(java.lang.String p0) {}
    public void remove(java.lang.String p0) {}
    public void removeById(java.lang.String p0, java.lang.String p1) {}
    public void updateEnabled(java.lang.String p0, java.lang.String p1, boolean p2) {}
    public static class Result {
    }
}
