// Stand-in for the mediation SDK's init clock read by reports: when its init started and ended (0 until set).
package com.bytedance.msdk.api.common;

public class MediationManager {
    private static volatile long startTime;
    private static volatile long initTime;

    public static long getStartTime() {
        return startTime;
    }

    public static long getInitTime() {
        return initTime;
    }

    public static void setTimes(long start, long init) {
        startTime = start;
        initTime = init;
    }
}
