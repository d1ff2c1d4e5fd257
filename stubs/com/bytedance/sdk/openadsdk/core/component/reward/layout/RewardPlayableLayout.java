// Stand-in for the ad SDK's RewardPlayableLayout: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.component.reward.layout;

public class RewardPlayableLayout {
}
