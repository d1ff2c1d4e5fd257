// Stand-in for the ad SDK's JsonCacheItem: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.cache.impl.model.item;

public class JsonCacheItem {
    public JsonCacheItem(java.lang.String p0, org.json.JSONObject p1) {}
    public JsonCacheItem() {}
    public void setState(byte p0) {}
    public void setType(byte p0) {}
}
