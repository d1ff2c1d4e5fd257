// Stand-in for the ad SDK's reward settings: no remote setting is loaded, so a video plays and nothing is restricted.
package com.bytedance.sdk.openadsdk.core.settings2;

public class RewardSettings {
    public static boolean isPlayable(AdModel adModel) {
        return adModel != null;
    }

    // No cap on how long a live room is watched for the reward
    public static long getMaxDurationMs() {
        return Long.MAX_VALUE;
    }

    public static boolean isRestricted() {
        return false;
    }
}
