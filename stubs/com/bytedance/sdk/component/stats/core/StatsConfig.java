// Stand-in for the ad SDK stats library's log switch.
package com.bytedance.sdk.component.stats.core;

public class StatsConfig {
    private static volatile boolean debug;

    public static void setDebug(boolean value) {
        debug = value;
    }
}
