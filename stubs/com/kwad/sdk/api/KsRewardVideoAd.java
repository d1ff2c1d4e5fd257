// Stand-in for the ad SDK's reward video ad API: only the listener its callers notify
package com.kwad.sdk.api;

public interface KsRewardVideoAd {
    interface RewardAdInteractionListener {
        void onExtraRewardVerify(int rewardType);
    }
}
