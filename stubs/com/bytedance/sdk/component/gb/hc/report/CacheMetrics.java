// Stand-in for the ad SDK's event-cache metrics: counts each metric kind in memory.
package com.bytedance.sdk.component.gb.hc.report;

import com.bytedance.sdk.component.cache.api.CacheRequest;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class CacheMetrics {
    private static final ConcurrentHashMap<Integer, AtomicLong> COUNTS = new ConcurrentHashMap<>();

    public static void record(int type, int count, CacheRequest request) {
        AtomicLong total = COUNTS.get(type);
        if (total == null) {
            COUNTS.putIfAbsent(type, new AtomicLong());
            total = COUNTS.get(type);
        }
        total.addAndGet(count);
    }
}
