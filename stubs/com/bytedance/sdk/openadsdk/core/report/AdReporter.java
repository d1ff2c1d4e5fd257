// Stand-in for the ad SDK's event uploader: events are queued by domain, nothing is sent.
package com.bytedance.sdk.openadsdk.core.report;

import com.bytedance.sdk.component.log.core.model.event.LogEvent;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdReporter {
    public static volatile String reportTag = "";
    private static final Map<String, List<LogEvent>> QUEUES = new ConcurrentHashMap<>();

    public static void report(LogEvent event, String domain) {
        if (event == null) {
            return;
        }
        QUEUES.computeIfAbsent(domain == null ? "" : domain, key -> new CopyOnWriteArrayList<>()).add(event);
    }
}
