// Stand-in for the crash SDK's crash receiver: decides whether a crash is reported and reports it.
package com.bytedance.crash.handler;

public interface CrashReportDelegate {
    void reportCrash(long crashTime, Thread crashThread, Throwable crash);

    boolean isCrashReportable(Throwable crash);
}
