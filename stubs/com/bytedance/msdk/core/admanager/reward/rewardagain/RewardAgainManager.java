// Stand-in for the ad SDK's RewardAgainManager: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.admanager.reward.rewardagain;

public class RewardAgainManager {
}
