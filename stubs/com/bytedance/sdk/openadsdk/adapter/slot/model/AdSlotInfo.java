// Stand-in for the ad SDK's AdSlotInfo: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.adapter.slot.model;

public class AdSlotInfo {
}
