// Stand-in for the ad SDK's LogUtils: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.utils;

public class LogUtils {
    public static double d(java.lang.NumberFormatException p0) { return 0; }
    public static double d(java.lang.String p0, java.lang.Object[] p1) { return 0; }
    public static double d(java.lang.String p0, java.lang.String p1) { return 0; }
    public static double d(java.lang.String p0, java.lang.String p1, org.json.JSONObject p2) { return 0; }
    public static double d(java.lang.Throwable p0) { return 0; }
    public static double d(org.json.JSONException p0) { return 0; }
    public static void debug(java.lang.Exception p0) {}
    public static void debug(java.lang.String p0, java.lang.Object[] p1) {}
    public static void debug(java.lang.String p0, java.lang.String p1) {}
    public static void debug(java.lang.String p0, java.lang.String p1, boolean p2) {}
    public static void debug(java.lang.String p0, java.lang.String p1, java.lang.Object p2) {}
    public static void debug(java.lang.Throwable p0) {}
    public static void debugError(java.lang.String p0, java.lang.String p1, java.lang.Throwable p2) {}
    public static void debugValues(java.lang.String p0, java.lang.Object[] p1) {}
    public static java.lang.String e(java.lang.Exception p0) { return null; }
    public static java.lang.String e(java.lang.String p0, java.lang.String p1, java.lang.Exception p2) { return null; }
    public static java.lang.String e(java.lang.String p0, java.lang.String p1, java.lang.Throwable p2) { return null; }
    public static java.lang.String e(java.lang.Throwable p0) { return null; }
    public static void enableDebug() {}
    public static int error(java.lang.String p0) { return 0; }
    public static int error(java.lang.String p0, java.lang.Exception p1) { return 0; }
    public static int error(java.lang.String p0, java.lang.String p1) { return 0; }
    public static int error(java.lang.String p0, java.lang.String p1, java.lang.Exception p2) { return 0; }
    public static int error(java.lang.String p0, java.lang.String p1, java.lang.Throwable p2) { return 0; }
    public static int error(java.lang.String p0, java.lang.Throwable p1) { return 0; }
    public static int error(java.lang.Throwable p0) { return 0; }
    public static void errorDetail(java.lang.String p0, java.lang.String p1, java.lang.String p2) {}
    public static void i(java.lang.String p0, java.lang.String p1) {}
    public static org.json.JSONArray info(java.lang.String p0, java.lang.String p1) { return null; }
    public static org.json.JSONArray info(java.lang.String p0, java.lang.String p1, java.lang.Throwable p2) { return null; }
    public static boolean isDebug() { return false; }
    public static boolean isDebugEnabled() { return false; }
    public static boolean isEnabled() { return false; }
    public static void log(java.lang.String p0) {}
    public static void log(java.lang.String p0, java.lang.String p1) {}
    public static void log(java.lang.String p0, java.lang.String p1, java.lang.Throwable p2) {}
    public static void log(java.lang.Throwable p0) {}
    public static void logDebug(java.lang.String p0, java.lang.String p1) {}
    public static void logError(java.lang.Exception p0) {}
    public static void logError(java.lang.NumberFormatException p0) {}
    public static void logError(java.lang.String p0) {}
    public static void logError(java.lang.String p0, java.lang.Exception p1) {}
    public static void logError(java.lang.String p0, java.lang.String p1) {}
    public static void logError(java.lang.String p0, java.lang.String p1, java.io.IOException p2) {}
    public static void logError(java.lang.String p0, java.lang.String p1, java.lang.Exception p2) {}
    public static void logError(java.lang.String p0, java.lang.String p1, java.lang.Throwable p2) {}
    public static void logError(java.lang.String p0, java.lang.Throwable p1) {}
    public static void logError(java.lang.Throwable p0) {}
    public static void logError(org.json.JSONException p0) {}
    public static void logException(java.io.IOException p0) {}
    public static void logException(java.lang.String p0, java.io.FileNotFoundException p1) {}
    public static void logException(java.lang.String p0, java.io.IOException p1) {}
    public static void logException(java.lang.String p0, java.lang.Exception p1) {}
    public static void logException(java.lang.String p0, java.lang.Throwable p1) {}
    public static void logException(java.lang.Throwable p0) {}
    public static void logFailure(java.lang.String p0, java.lang.String p1, java.lang.Exception p2) {}
    public static void logInfo(java.lang.String p0, java.lang.String p1) {}
    public static void logMessage(java.lang.String p0) {}
    public static void logMessage(java.lang.String p0, java.lang.String p1) {}
    public static void logThrowable(com.bytedance.sdk.openadsdk.core.log.LogBridge p0) {}
    public static void logThrowable(com.bytedance.sdk.openadsdk.uo.webcache.CacheException p0) {}
    public static void logThrowable(java.lang.InterruptedException p0) {}
    public static void logThrowable(java.lang.Throwable p0) {}
    public static void logWarn(java.lang.String p0) {}
    public static void logWarn(java.lang.String p0, java.lang.String p1, java.lang.Exception p2) {}
    public static void logWarning(java.lang.String p0, java.lang.String p1) {}
    public static void logWarning(java.lang.String p0, java.lang.String p1, java.lang.String p2) {}
    public static void logWithTag(java.lang.String p0, java.lang.String p1) {}
    public static void print(java.lang.String p0) {}
    public static void printError(org.json.JSONException p0) {}
    public static void printException(java.lang.Exception p0) {}
    public static void printStack(java.lang.Exception p0) {}
    public static void printStack(java.lang.Throwable p0) {}
    public static void printStack(org.json.JSONException p0) {}
    public static void printStackTrace(java.lang.InterruptedException p0) {}
    public static void printStackTrace(java.lang.Throwable p0) {}
    public static void w(java.lang.String p0, java.lang.String p1) {}
    public static java.lang.Object warn(java.lang.String p0, java.lang.Exception p1) { return null; }
    public static java.lang.Object warn(java.lang.String p0, java.lang.String p1) { return null; }
    public static java.lang.Object warn(java.lang.String p0, java.lang.String p1, java.lang.String p2) { return null; }
    public static java.lang.Object warn(java.lang.String p0, java.lang.String p1, java.lang.Throwable p2) { return null; }
    public static java.lang.Object warn(java.lang.String p0, org.json.JSONException p1) { return null; }
    public static void warnMessage(java.lang.String p0, java.lang.String p1) {}
}
