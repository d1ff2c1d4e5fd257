// Stand-in for the mediation SDK's rewarded-ad show callback: told the ad's show, clicks, video steps, reward and close.
package com.bytedance.msdk.api.listener.ad.reward;

import com.bytedance.msdk.api.AdError2;
import com.bytedance.msdk.api.reward.AdStateProvider;

public interface AdCallbackHandler {
    void onShowFailed(AdError2 adError);

    void onRewardVerified(AdStateProvider reward);

    void onAdClosed();

    void onAdClicked();

    void onVideoCompleted();

    void onVideoSkipped();

    void onVideoFailed();

    void onAdShown();
}
