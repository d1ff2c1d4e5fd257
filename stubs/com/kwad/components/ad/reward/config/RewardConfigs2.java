// Stand-in for the ad SDK's reward config accessors: no config is fetched here, so they give the plain defaults
package com.kwad.components.ad.reward.config;

import com.kwad.sdk.core.response.model.AdInfo;

public final class RewardConfigs2 {
    private RewardConfigs2() {
    }

    public static int getRewardTaskDuration() {
        return 0;
    }

    public static boolean shouldCloseDirectly(AdInfo adInfo) {
        return false;
    }

    public static boolean isCheckEnabled() {
        return false;
    }

    public static int getLimit() {
        return 0;
    }

    public static long getCouponShowDuration() {
        return 0;
    }

    public static boolean isCouponDialogEnabled(AdInfo adInfo) {
        return false;
    }

    /** The number shown in the reward page's app card button; no config is fetched here, so 0. */
    public static int getApkInfoButtonNumber() {
        return 0;
    }
}
