// Stand-in for the ad SDK's TaskConfig: called members only, plain values (no ad, no fill).
package com.bytedance.monitor.core.task;

public class TaskConfig {
    public static void configure(long p0) {}
}
