// Stand-in for the ad SDK's Logger: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.utils;

public class Logger {
    public static void debug(java.lang.String p0, java.lang.String p1) {}
    public static java.lang.Object error(java.lang.String p0, java.lang.String p1) { return null; }
    public static void info(java.lang.String p0, java.lang.String p1) {}
    public static void log(java.lang.String p0, java.lang.String p1) {}
    public static void logError(java.lang.String p0, java.lang.String p1, java.lang.Throwable p2) {}
    public static void logThrowable(java.lang.String p0, java.lang.String p1, java.lang.Throwable p2) {}
    public static void printException(java.lang.Exception p0) {}
    public static void printException(org.json.JSONException p0) {}
    public static void printStackTrace(java.lang.Exception p0) {}
    public static void printStackTrace(java.lang.Throwable p0) {}
    public static void printStackTrace(org.json.JSONException p0) {}
    public static void printThrowable(java.lang.Throwable p0) {}
}
