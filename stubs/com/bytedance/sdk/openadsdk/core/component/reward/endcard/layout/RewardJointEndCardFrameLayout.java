// Stand-in for the ad SDK's RewardJointEndCardFrameLayout: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.component.reward.endcard.layout;

public class RewardJointEndCardFrameLayout {
}
