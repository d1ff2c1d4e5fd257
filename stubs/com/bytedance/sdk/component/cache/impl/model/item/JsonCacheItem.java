// Stand-in for the ad SDK's JSON cache item: one cached event in JSON form.
package com.bytedance.sdk.component.cache.impl.model.item;

public class JsonCacheItem extends com.bytedance.sdk.component.cache.api.CacheItem {
    public JsonCacheItem(String id, org.json.JSONObject json) {
        this.id = id;
        this.json = json;
    }
}
