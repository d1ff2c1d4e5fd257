// Stand-in for the ad SDK's settings mode (obfuscated name tt): keeps the mode that the server last sent; any mode but 1
// holds off further settings requests.
package com.bytedance.sdk.openadsdk.core.settings;

public class tt {
    private static volatile int mode = 1;

    public static boolean d() {
        return mode != 1;
    }

    public static void d(int value) {
        mode = value;
    }
}
