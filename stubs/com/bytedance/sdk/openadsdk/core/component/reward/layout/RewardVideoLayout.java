// Stand-in for the ad SDK's RewardVideoLayout: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.component.reward.layout;

public class RewardVideoLayout {
}
