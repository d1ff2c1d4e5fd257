// Stand-in for the ad SDK's SlotInfo: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.api.slot.model;

public class SlotInfo {
}
