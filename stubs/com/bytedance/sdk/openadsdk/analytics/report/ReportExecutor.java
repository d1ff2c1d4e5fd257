// Stand-in for the ad SDK's video report thread: runs report work in order on a worker thread.
package com.bytedance.sdk.openadsdk.analytics.report;

import com.bytedance.sdk.component.utils.ThreadUtils;

public class ReportExecutor {
    private static final ReportExecutor INSTANCE = new ReportExecutor();

    public static ReportExecutor getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        ThreadUtils.getHandler().post(task);
    }

    public void executeDelayed(Runnable task, long delayMs) {
        ThreadUtils.getHandler().postDelayed(task, delayMs);
    }
}
