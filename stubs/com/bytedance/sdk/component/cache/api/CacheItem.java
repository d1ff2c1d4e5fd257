// Stand-in for the ad SDK's CacheItem: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.cache.api;

public class CacheItem {
    public java.lang.Object getData() { return null; }
    public long getId() { return 0; }
    public java.lang.String getKey() { return null; }
    public org.json.JSONObject toJson() { return null; }
}
