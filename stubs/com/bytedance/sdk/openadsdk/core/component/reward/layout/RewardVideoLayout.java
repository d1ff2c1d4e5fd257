// Stand-in for the ad SDK's layout of the reward screen that shows a video: it keeps whether its loading view shows.
package com.bytedance.sdk.openadsdk.core.component.reward.layout;

import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;

public class RewardVideoLayout extends RewardLayout {
    private boolean loading;

    public RewardVideoLayout(TTBaseVideoActivity activity, AdModel adModel, boolean rewardVideo) {
        super(activity);
    }

    public void showLoading() {
        loading = true;
    }

    public void hideLoading() {
        loading = false;
    }
}
