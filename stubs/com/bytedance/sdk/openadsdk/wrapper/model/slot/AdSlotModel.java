// Stand-in for the ad SDK's AdSlotModel: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.wrapper.model.slot;

public class AdSlotModel {
}
