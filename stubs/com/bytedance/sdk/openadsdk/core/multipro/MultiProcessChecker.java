// Stand-in for the ad SDK's MultiProcessChecker: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.multipro;

public class MultiProcessChecker {
    public static boolean isEnabled() { return false; }
    public static boolean isMultiProcess() { return false; }
}
