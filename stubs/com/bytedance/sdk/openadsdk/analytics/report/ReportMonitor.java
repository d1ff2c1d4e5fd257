// Stand-in for the ad SDK's video report monitor: counts the reports sent under each tag.
package com.bytedance.sdk.openadsdk.analytics.report;

import com.bytedance.sdk.openadsdk.core.settings2.AdModel;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class ReportMonitor {
    private static final Map<String, AtomicInteger> COUNTS = new ConcurrentHashMap<>();

    public static void record(String tag, AdModel adModel) {
        if (tag == null) {
            return;
        }
        AtomicInteger count = COUNTS.get(tag);
        if (count == null) {
            AtomicInteger created = new AtomicInteger();
            count = COUNTS.putIfAbsent(tag, created);
            if (count == null) {
                count = created;
            }
        }
        count.incrementAndGet();
    }
}
