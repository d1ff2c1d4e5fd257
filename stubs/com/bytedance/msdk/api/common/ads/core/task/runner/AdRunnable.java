// Stand-in for the ad mediation SDK's AdRunnable: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.api.common.ads.core.task.runner;

public class AdRunnable {
    public void run() {}
    public void runWithLoadLimit(com.bytedance.msdk.api.common.ads.core.task.runner.AdRunnable p0) {}
    public void runWithRetry(com.bytedance.msdk.api.common.ads.core.task.runner.AdRunnable p0) {}
    public void runWithShowLimit(com.bytedance.msdk.api.common.ads.core.task.runner.AdRunnable p0) {}
}
