// Stand-in for the crash SDK's monitor task settings: the level of the monitor tasks that are configured.
package com.bytedance.monitor.core.task;

public class TaskConfig {
    private static volatile long level;

    public static void configure(long value) {
        level = value;
    }

    public static long getLevel() {
        return level;
    }
}
