// Stand-in for the ad SDK's reward durations of an ad from its settings: none are fetched here, so no duration is set
// and no end card is turned on.
package com.bytedance.sdk.openadsdk.core.appenv;

import com.bytedance.sdk.openadsdk.core.settings2.AdModel;

public class RewardDurationConfig {
    public static boolean isEndCardEnabled(AdModel adModel) {
        return false;
    }

    public static int getRewardDuration(AdModel adModel) {
        return 0;
    }

    public static int getSkipDuration(AdModel adModel) {
        return 0;
    }
}
