// Stand-in for the event-log library's sender: each named sender queues the events sent to it in memory (up to its
// cache limit) and a flush hands the queue to its uploader.
package com.bytedance.sdk.component.reporting.core;

import com.bytedance.sdk.component.event.api.CacheItem;
import com.bytedance.sdk.component.reporting.config.SenderConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EventSender {
    private static final Map<String, SenderConfig> configs = new ConcurrentHashMap<>();
    private static final Map<String, List<CacheItem>> queues = new ConcurrentHashMap<>();
    private static final Map<String, Boolean> started = new ConcurrentHashMap<>();

    private static String key(String name) {
        return name == null ? "" : name;
    }

    public static void init(SenderConfig config) {
        if (config != null) {
            configs.put(key(config.name), config);
        }
    }

    public static boolean needsInit(String name) {
        return !configs.containsKey(key(name));
    }

    public static void start(String name) {
        started.put(key(name), Boolean.TRUE);
    }

    public static void send(CacheItem item, String name) {
        if (item == null) {
            return;
        }
        List<CacheItem> queue = queues.get(key(name));
        if (queue == null) {
            queue = new ArrayList<>();
            queues.put(key(name), queue);
        }
        SenderConfig config = configs.get(key(name));
        synchronized (queue) {
            queue.add(item);
            if (config != null && config.cacheConfig != null && config.cacheConfig.maxCount > 0) {
                while (queue.size() > config.cacheConfig.maxCount) {
                    queue.remove(0);
                }
            }
        }
    }

    public static void flush(String name) {
        SenderConfig config = configs.get(key(name));
        List<CacheItem> queue = queues.get(key(name));
        if (config == null || config.uploader == null || queue == null || !started.containsKey(key(name))) {
            return;
        }
        List<CacheItem> items;
        synchronized (queue) {
            items = new ArrayList<>(queue);
            queue.clear();
        }
        if (!items.isEmpty()) {
            config.uploader.upload(items, null);
        }
    }
}
