// Stand-in for the mediation SDK's init reporter: notes that init was reported and its time; nothing is sent.
package com.bytedance.msdk.mediation;

import org.json.JSONObject;

import java.util.Map;

public class InitReporter {
    private static volatile boolean started;
    private static volatile long lastInitTime = -1L;

    public static boolean isStarted() {
        return started;
    }

    public static void report(long initTime, int adapterCount, int initMsdk, JSONObject requestRecord, Map<String, Object> extra) {
        report(initTime, adapterCount, initMsdk, -1L, requestRecord, extra);
    }

    public static void report(long initTime, int adapterCount, int initMsdk, long timeStamp, JSONObject requestRecord,
                              Map<String, Object> extra) {
        started = true;
        lastInitTime = initTime;
    }

    public static long getLastInitTime() {
        return lastInitTime;
    }
}
