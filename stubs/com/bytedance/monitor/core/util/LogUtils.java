// Stand-in for the ad SDK's LogUtils: called members only, plain values (no ad, no fill).
package com.bytedance.monitor.core.util;

public class LogUtils {
    public static void logErrorThrowable(java.lang.Throwable p0) {}
}
