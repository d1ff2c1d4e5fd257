// Stand-in for the ad SDK's multi-process switch: the SDK runs in the app's own process here.
package com.bytedance.sdk.openadsdk.core.multipro;

public class MultiProcessChecker {
    public static boolean isMultiProcess() {
        return false;
    }
}
