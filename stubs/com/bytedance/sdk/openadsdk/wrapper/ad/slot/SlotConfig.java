// Stand-in for the ad SDK's SlotConfig: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.wrapper.ad.slot;

public class SlotConfig {
}
