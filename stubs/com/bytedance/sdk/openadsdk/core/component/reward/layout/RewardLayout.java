// Stand-in for the ad SDK's RewardLayout: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.component.reward.layout;

public class RewardLayout {
}
