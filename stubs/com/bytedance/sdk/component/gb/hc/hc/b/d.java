// Stand-in for the ad SDK's d: one upload's result and the events it carried.
package com.bytedance.sdk.component.gb.hc.hc.b;

import com.bytedance.sdk.component.cache.api.CacheItem;
import com.bytedance.sdk.component.gb.hc.dispatch.RequestResult;

import java.util.List;

public class d {
    private final RequestResult result;
    private final List<CacheItem> items;

    public d(RequestResult result, List<CacheItem> items) {
        this.result = result;
        this.items = items;
    }

    public RequestResult d() {
        return result;
    }

    public List<CacheItem> hc() {
        return items;
    }
}
