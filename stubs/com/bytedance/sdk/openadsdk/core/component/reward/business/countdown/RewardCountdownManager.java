// Stand-in for the ad SDK's RewardCountdownManager: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.component.reward.business.countdown;

public class RewardCountdownManager {
}
