// Stand-in for the ad SDK's BatteryMonitor: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.battery.monitor;

public class BatteryMonitor {
}
