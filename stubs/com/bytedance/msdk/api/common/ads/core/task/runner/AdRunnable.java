// Stand-in for the ad SDK's AdRunnable: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.api.common.ads.core.task.runner;

public class AdRunnable {
    public void run() {}
}
