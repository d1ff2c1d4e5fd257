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

    public static void log(int priority, String message) {
        if (debug) {
            android.util.Log.println(priority, "AdLog", String.valueOf(message));
        }
    }
}
