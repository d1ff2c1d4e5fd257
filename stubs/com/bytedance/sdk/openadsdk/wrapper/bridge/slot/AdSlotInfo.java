// Stand-in for the ad SDK's AdSlotInfo: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.wrapper.bridge.slot;

public class AdSlotInfo {
}
