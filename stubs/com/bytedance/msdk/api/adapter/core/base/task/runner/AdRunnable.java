// Stand-in for the ad mediation SDK's AdRunnable: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.api.adapter.core.base.task.runner;

public class AdRunnable {
    public void postTask(com.bytedance.msdk.api.adapter.core.base.task.runner.AdRunnable p0) {}
    public void run() {}
    public void runWithLoadLimit(com.bytedance.msdk.api.adapter.core.base.task.runner.AdRunnable p0) {}
    public void runWithRetry(com.bytedance.msdk.api.adapter.core.base.task.runner.AdRunnable p0) {}
}
