// Stand-in for the ad SDK's PeriodicTask: called members only, plain values (no ad, no fill).
package com.bytedance.core.task;

public class PeriodicTask {
    public PeriodicTask(android.os.Handler p0, long p1, long p2) {}
    public PeriodicTask() {}
    public void run() {}
}
