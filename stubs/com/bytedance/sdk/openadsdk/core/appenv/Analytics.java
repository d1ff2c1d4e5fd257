// Stand-in for the ad SDK's per-scene show counter: how many ads a scene has shown since it was last cleared.
package com.bytedance.sdk.openadsdk.core.appenv;

import java.util.HashMap;
import java.util.Map;

public class Analytics {
    private static final Map<Integer, Integer> COUNTS = new HashMap<>();

    public static synchronized void addCount(int sceneId) {
        Integer count = COUNTS.get(sceneId);
        COUNTS.put(sceneId, count == null ? 1 : count + 1);
    }

    public static synchronized void clearCount(int sceneId) {
        COUNTS.remove(sceneId);
    }
}
