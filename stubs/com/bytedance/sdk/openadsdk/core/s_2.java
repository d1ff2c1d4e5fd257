// Stand-in for the ad SDK's app state: no ad SDK runs here, so the app is never reported as in the foreground.
package com.bytedance.sdk.openadsdk.core;

public class s_2 {
    public static boolean hc() {
        return false;
    }
}
