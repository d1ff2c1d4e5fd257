/*
 * A BaseQueue of cache items built from a config, a queue of keys to remove and a listener.
 */
package com.bytedance.sdk.component.cache.queue;

import java.util.Queue;

import app.download.core.StringHelper;
import com.bytedance.sdk.component.cache.api.CacheItem;
import com.bytedance.sdk.component.cache.api.CacheRequest;
import com.bytedance.sdk.component.cache.impl.config.limit.CacheConfig;
import com.bytedance.sdk.component.gb.hc.report.ReportUtils;

public class HashQueue extends BaseQueue<CacheItem> {

    public HashQueue(CacheConfig config, Queue<String> toRemove, CacheRequest listener) {
        super(config, toRemove, StringHelper.getString(""), listener);
    }

    @Override
    public boolean accept(CacheItem item) {
        // Admits only items for which ReportUtils.isTypeOneStatusThree returns true; all other
        // items are rejected by this queue.
        return ReportUtils.isTypeOneStatusThree(item);
    }
}
