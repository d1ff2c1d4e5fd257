// Stand-in for the ad SDK's CacheRequest: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.cache.api;

public class CacheRequest {
    public java.lang.Object getCacheTable() { return null; }
    public com.bytedance.sdk.component.cache.api.CacheCipher getCipher() { return null; }
    public java.lang.Object getContext() { return null; }
    public java.lang.Object getEncoder() { return null; }
    public com.bytedance.sdk.component.cache.api.CacheTable getTable() { return null; }
    public java.lang.Object getTag() { return null; }
}
