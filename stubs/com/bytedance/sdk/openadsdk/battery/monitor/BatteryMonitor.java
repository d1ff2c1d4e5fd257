// Stand-in for the ad SDK's BatteryMonitor: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.battery.monitor;

public class BatteryMonitor {
    public static void onChargingChanged(boolean p0) {}
    public static void refreshBatteryLevel(android.content.Context p0) {}
    public static void refreshChargingState(android.content.Context p0) {}
}
