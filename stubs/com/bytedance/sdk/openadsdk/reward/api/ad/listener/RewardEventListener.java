// Stand-in for the ad SDK's host-side rewarded-ad listener: told the ad's show, clicks, video steps, reward and close.
package com.bytedance.sdk.openadsdk.reward.api.ad.listener;

import android.os.Bundle;

public interface RewardEventListener {
    void onAdShow();

    void onAdClick();

    void onAdClose();

    void onVideoComplete();

    void onVideoError();

    void onSkip();

    void onRewardArrived(boolean verified, int rewardType, Bundle extra);

    void onRewardVerify(boolean verified, int amount, String name, int errorCode, String errorMessage);
}
