// Stand-in for the ad SDK's AdRunnable: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.api.adapter.core.base.task.runner;

public class AdRunnable {
    public void run() {}
}
