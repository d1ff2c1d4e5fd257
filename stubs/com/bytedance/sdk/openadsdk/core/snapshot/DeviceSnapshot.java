// Stand-in for the ad SDK's DeviceSnapshot: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.snapshot;

public class DeviceSnapshot {
}
