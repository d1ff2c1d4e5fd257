// Stand-in for the ad SDK's web page tracking host: the worker that runs the trackers' work, the index of the current
// page record, the count of pending requests and the files kept per content type.
package com.bytedance.sdk.openadsdk.web;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class WebTrackHost {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final AtomicInteger currentIndex = new AtomicInteger();
    private final AtomicInteger pendingCount = new AtomicInteger();
    private final Map<String, HashMap<String, byte[]>> fileMaps = new ConcurrentHashMap<>();

    public void execute(Runnable task) {
        executor.execute(task);
    }

    public void runTask(Runnable task) {
        executor.execute(task);
    }

    public AtomicInteger getCurrentIndex() {
        return currentIndex;
    }

    public AtomicInteger getPendingCount() {
        return pendingCount;
    }

    public Map<String, HashMap<String, byte[]>> getFileMaps() {
        return fileMaps;
    }
}
