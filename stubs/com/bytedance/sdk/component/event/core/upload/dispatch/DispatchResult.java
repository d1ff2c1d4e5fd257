// Stand-in for the event-log library's dispatch result: one upload's result and the events it carried.
package com.bytedance.sdk.component.event.core.upload.dispatch;

import com.bytedance.sdk.component.event.api.CacheItem;
import com.bytedance.sdk.component.gb.hc.dispatch.RequestResult;

import java.util.List;

public class DispatchResult {
    public final RequestResult result;
    public final List<CacheItem> items;

    public DispatchResult(RequestResult result, List<CacheItem> items) {
        this.result = result;
        this.items = items;
    }
}
