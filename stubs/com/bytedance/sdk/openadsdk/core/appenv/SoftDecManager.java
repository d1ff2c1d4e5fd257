// Stand-in for the ad SDK's software-decoding monitor: nothing is monitored, so there is no message and nothing to report.
package com.bytedance.sdk.openadsdk.core.appenv;

public class SoftDecManager {
    public static String buildSoftMessage(String event, long startTime, int adType, boolean multiProcess) {
        return null;
    }

    public static void scheduleReport(int count, int type) {
    }

    public static void recordEvent(int totalDuration, int count) {
    }

    public static void forwardTouch(android.view.MotionEvent event) {
    }

    public static String getSoftInfo() {
        return null;
    }

    public static String getSnapshotString() {
        return null;
    }
}
