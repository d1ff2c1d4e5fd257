// Stand-in for the ad SDK's loaded reward video ad: it keeps what its loader sets; its reward screen is not in this project,
// so showing it shows nothing.
package com.bytedance.sdk.openadsdk.core.component.reward;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.callback.model.PlayModel;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;

public class RewardVideoAdImpl extends PlayModel {
    public boolean bonusAd;
    public int rewardId;
    public int rewardCount;
    public AdModel sourceAd;
    public String sceneTag;
    public String sessionId;
    public boolean rewardEnabled;

    public void setBonusAd(boolean bonusAd) {
        this.bonusAd = bonusAd;
    }

    public void setRewardId(int rewardId) {
        this.rewardId = rewardId;
    }

    public void setRewardCount(int rewardCount) {
        this.rewardCount = rewardCount;
    }

    public void setSourceAd(AdModel sourceAd) {
        this.sourceAd = sourceAd;
    }

    public void setSceneTag(String sceneTag) {
        this.sceneTag = sceneTag;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setRewardEnabled(boolean rewardEnabled) {
        this.rewardEnabled = rewardEnabled;
    }

    public void showRewardVideoAd(Activity activity) {
    }
}
