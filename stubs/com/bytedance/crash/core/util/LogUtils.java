// Stand-in for the ad SDK's LogUtils: called members only, plain values (no ad, no fill).
package com.bytedance.crash.core.util;

public class LogUtils {
    public static void logErrorThrowable(java.lang.Exception p0) {}
    public static void logErrorThrowable(org.json.JSONException p0) {}
    public static void logMessage(java.lang.String p0) {}
}
