// Stand-in for the ad SDK's RewardEventListener: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.reward.api.ad.listener;

public class RewardEventListener {
}
