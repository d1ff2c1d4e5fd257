// Stand-in for the ad SDK's RewardAdLoader: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.component.reward.preload;

public class RewardAdLoader {
}
