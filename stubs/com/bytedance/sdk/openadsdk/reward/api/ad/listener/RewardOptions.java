// Stand-in for the ad SDK's RewardOptions: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.reward.api.ad.listener;

public class RewardOptions {
}
