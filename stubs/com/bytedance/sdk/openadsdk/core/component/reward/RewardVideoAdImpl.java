// Stand-in for the ad SDK's RewardVideoAdImpl: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.component.reward;

public class RewardVideoAdImpl {
}
