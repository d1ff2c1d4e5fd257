// Stand-in for the ad SDK's listener of the reward being granted
package com.kwad.components.ad.reward.callback;

public interface RewardVerifyListener {
    void onRewardVerify();
}
