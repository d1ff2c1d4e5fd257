// Stand-in for the ad SDK's play event flags: which of a play's events (bits) were reported, and when each first was.
package com.bytedance.sdk.openadsdk.analytics.report;

import java.util.HashMap;
import java.util.Map;

public class PlayFlags {
    private final Map<Integer, Long> markTimes = new HashMap<>();

    public synchronized void mark(int flag) {
        if (!markTimes.containsKey(flag)) {
            markTimes.put(flag, System.currentTimeMillis());
        }
    }

    public synchronized boolean isMarked(int flag) {
        return markTimes.containsKey(flag);
    }

    /** When the flag was first marked (ms since the epoch), 0 when it is not. */
    public synchronized long getMarkTime(int flag) {
        Long time = markTimes.get(flag);
        return time == null ? 0 : time;
    }

    public synchronized void reset() {
        markTimes.clear();
    }
}
