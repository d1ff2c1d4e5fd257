// Stand-in for the ad SDK's CrashReportDelegate: called members only, plain values (no ad, no fill).
package com.bytedance.crash.handler;

public interface CrashReportDelegate {
    default boolean isCrashReportable(java.lang.Throwable p0) { return false; }
    default void reportCrash(long p0, java.lang.Thread p1, java.lang.Throwable p2) {}
}
