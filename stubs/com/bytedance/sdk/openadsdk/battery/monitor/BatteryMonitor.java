// Stand-in for the ad SDK's battery monitor service: the battery state comes from the SDK's own battery receiver, so there
// is nothing more to refresh, and no listener waits for charging changes.
package com.bytedance.sdk.openadsdk.battery.monitor;

import android.content.Context;

public class BatteryMonitor {
    public static void refreshChargingState(Context context) {
    }

    public static void refreshBatteryLevel(Context context) {
    }

    public static void onChargingChanged(boolean plugged) {
    }
}
