// Stand-in for the ad SDK's log switch: whether debug logging is on.
package com.bytedance.sdk.openadsdk.tools;

public class AdLog {
    private static volatile boolean debug;

    public static void enableDebug() {
        debug = true;
    }

    public static boolean isDebugEnabled() {
        return debug;
    }

    // A value of the SDK's state (by its number) for the debug log.
    public static void record(int key, String value) {
        log(android.util.Log.INFO, key + ": " + value);
    }

    public static void log(int priority, String message) {
        if (debug) {
            android.util.Log.println(priority, "AdLog", String.valueOf(message));
        }
    }

    // A slot's settings, for the debug log.
    public static void record(String slotId, org.json.JSONObject config) {
        log(android.util.Log.INFO, slotId + ": " + config);
    }
}
