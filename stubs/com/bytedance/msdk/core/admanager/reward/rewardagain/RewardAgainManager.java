// Stand-in for the ad mediation SDK's RewardAgainManager: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.admanager.reward.rewardagain;

public class RewardAgainManager {
    public static void putConfig(java.lang.String p0, com.bytedance.msdk.core.admanager.reward.rewardagain.RewardAgainConfig p1) {}
    public static void removeConfig(java.lang.String p0) {}
}
