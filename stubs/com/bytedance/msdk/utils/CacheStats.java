// Stand-in for the mediation SDK's record of cache trims: how many invalid and overflowing ads were last dropped.
package com.bytedance.msdk.utils;

public class CacheStats {
    private static volatile int lastInvalid;
    private static volatile int lastOverflow;

    public static void reportTrim(int invalid, int overflow) {
        lastInvalid = invalid;
        lastOverflow = overflow;
    }

    public static int getLastInvalid() {
        return lastInvalid;
    }

    public static int getLastOverflow() {
        return lastOverflow;
    }
}
