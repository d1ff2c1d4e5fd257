// Stand-in for the ad SDK's LogUtils: called members only, plain values (no ad, no fill).
package com.bytedance.app.report.system;

public class LogUtils {
    public static void logErrorThrowable(java.lang.Exception p0) {}
}
