// Stand-in for the ad SDK's ErrorLogger: called members only, plain values (no ad, no fill).
package com.bytedance.monitor.crash.util;

public class ErrorLogger {
    public static void logErrorThrowable(java.lang.Exception p0) {}
    public static void logErrorThrowable(java.lang.Throwable p0) {}
    public static void logThrowable(java.lang.Throwable p0) {}
}
