// Stand-in for the mediation SDK's count of the shows of each ad slot.
package com.bytedance.msdk.core.frequency;

import java.util.HashMap;
import java.util.Map;

public class ShowCountManager {
    private static final ShowCountManager INSTANCE = new ShowCountManager();
    private final Map<String, Integer> counts = new HashMap<>();

    public static ShowCountManager getInstance() {
        return INSTANCE;
    }

    public synchronized void recordShow(String slotId) {
        Integer count = counts.get(slotId);
        counts.put(slotId, count == null ? 1 : count + 1);
    }
}
