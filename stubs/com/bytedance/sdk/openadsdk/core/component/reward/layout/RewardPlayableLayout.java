// Stand-in for the ad SDK's layout of the reward screen that shows a playable ad.
package com.bytedance.sdk.openadsdk.core.component.reward.layout;

import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;

public class RewardPlayableLayout extends RewardLayout {
    public RewardPlayableLayout(TTBaseVideoActivity activity, AdModel adModel, boolean rewardVideo) {
        super(activity);
    }
}
