// Stand-in for the ad SDK's device checks yi: neither check holds on this device.
package com.bytedance.sdk.openadsdk.core.appenv;

public class yi {
    public static boolean rf() {
        return false;
    }

    public static boolean yo() {
        return false;
    }
}
