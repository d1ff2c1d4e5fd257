// Stand-in for the ad SDK's LogUtils: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.utils;

public class LogUtils {
    public static void d(java.lang.NumberFormatException p0) {}
    public static void d(java.lang.String p0, java.lang.String p1) {}
    public static void d(java.lang.Throwable p0) {}
    public static void d(org.json.JSONException p0) {}
    public static void debug(java.lang.String p0, java.lang.String p1) {}
    public static void error(java.lang.String p0, java.lang.String p1) {}
    public static void error(java.lang.Throwable p0) {}
    public static void info(java.lang.String p0, java.lang.String p1) {}
    public static boolean isDebug() { return false; }
    public static void logError(java.lang.String p0, java.lang.Exception p1) {}
    public static void logException(java.io.IOException p0) {}
    public static void logException(java.lang.Throwable p0) {}
    public static void logThrowable(com.bykv.vk.openvk.component.video.cache3.RandomAccessWriter.WriteException p0) {}
    public static void logThrowable(java.lang.InterruptedException p0) {}
    public static void logThrowable(java.lang.Throwable p0) {}
    public static void printStackTrace(java.lang.InterruptedException p0) {}
    public static void printStackTrace(java.lang.Throwable p0) {}
    public static void warn(java.lang.String p0, java.lang.String p1) {}
}
