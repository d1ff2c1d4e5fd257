// Stand-in for the ad SDK's monitor of whether the app is in the foreground: keeps the last state it is told.
package com.bytedance.sdk.openadsdk.monitor.app;

public class AppVisibility {
    private static volatile boolean foreground;

    public static void onAppForeground() {
        foreground = true;
    }

    public static void onAppBackground() {
        foreground = false;
    }

    public static boolean isForeground() {
        return foreground;
    }
}
