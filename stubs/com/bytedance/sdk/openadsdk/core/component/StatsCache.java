// Stand-in for the ad SDK's cache of download states: the last state and progress reported for each download.
package com.bytedance.sdk.openadsdk.core.component;

import java.util.HashMap;
import java.util.Map;

public class StatsCache {
    private static final Map<String, int[]> PROGRESS = new HashMap<>();

    public static synchronized void putProgress(String key, int state, int progress) {
        PROGRESS.put(key, new int[]{state, progress});
    }
}
