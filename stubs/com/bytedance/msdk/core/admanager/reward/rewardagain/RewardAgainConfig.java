// Stand-in for the ad SDK's RewardAgainConfig: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.admanager.reward.rewardagain;

public class RewardAgainConfig {
}
