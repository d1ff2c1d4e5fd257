// Stand-in for the ad SDK's display-info helper that its device-info service reads: plain values.
package com.bytedance.sdk.openadsdk.core.display;

public class DisplayInfo {
    public static String mk() {
        return "";
    }

    public static int mq() {
        return 0;
    }

    public static String d(int densityDpi) {
        return "";
    }
}
