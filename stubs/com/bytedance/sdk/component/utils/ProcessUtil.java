// Stand-in for the ad SDK's ProcessUtil: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.utils;

public class ProcessUtil {
    public static boolean isMainProcess(android.content.Context p0) { return false; }
}
