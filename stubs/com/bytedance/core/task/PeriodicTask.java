// Stand-in for the ad SDK's PeriodicTask: called members only, plain values (no ad, no fill).
package com.bytedance.core.task;

public class PeriodicTask {
    public void run() {}
}
