// Stand-in for the ad SDK network library's log switch.
package com.bytedance.sdk.component.net;

public class NetLogger {
    private static volatile boolean debug;

    public static void enableDebug() {
        debug = true;
    }
}
