// Stand-in for the ad SDK's host log adapter: no host logger is handed in; one that the log bridge sets is kept.
package com.bytedance.sdk.openadsdk.tools;

public class LogAdapter {
    public static com.bytedance.sdk.component.ComponentLogger logger;
    public static Object hostLogger;
    public static boolean hostLoggerEnabled;

    public static void setLogger(Object logger, boolean enabled) {
        hostLogger = logger;
        hostLoggerEnabled = enabled;
    }
}
