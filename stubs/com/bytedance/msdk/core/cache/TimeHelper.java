// Stand-in for the mediation SDK's time helper: the time at which a count that resets after the given interval resets.
package com.bytedance.msdk.core.cache;

public class TimeHelper {
    public static long computeResetTime(long intervalMillis) {
        return System.currentTimeMillis() + Math.max(0L, intervalMillis);
    }
}
