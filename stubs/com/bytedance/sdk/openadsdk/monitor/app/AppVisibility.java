// Stand-in for the ad SDK's AppVisibility: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.monitor.app;

public class AppVisibility {
    public static void onAppBackground() {}
    public static void onAppForeground() {}
}
