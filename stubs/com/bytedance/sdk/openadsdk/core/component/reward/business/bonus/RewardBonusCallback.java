// Stand-in for the ad SDK's RewardBonusCallback, written from its one implementer (RewardBonusController): what the reward
// screen asks of its bonus-ad controller, and the Host, the screen as the controller sees it.
package com.bytedance.sdk.openadsdk.core.component.reward.business.bonus;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.core.settings2.AdModel;

public interface RewardBonusCallback {
    String getRewardInfo();

    void dismiss();

    void loadState(String state);

    boolean onRewardAction(int type);

    void refreshReward();

    void setRewardCount(int count);

    void setRewardInfo(String info);

    void setRewarded(boolean rewarded);

    boolean isRewarded();

    String toJson();

    String getRewardExtra();

    void setRewardId(int id);

    void setRewardExtra(String extra);

    void setRewardEnabled(boolean enabled);

    boolean isFinished();

    boolean isDialogShowing();

    /** The reward screen: its activity, the ad it shows, the ad it came from, and the views and events of the bonus ad. */
    interface Host {
        Activity getActivity();

        AdModel getAdInfo();

        AdModel getSourceAd();

        /** Shows (View.VISIBLE) or hides (View.GONE) the loading view; the view is given when it shows. */
        void setLoadingView(int visibility, View view);

        void onBonusStateChanged(boolean enabled, String sessionId, String sceneTag);

        void onBonusAdShown();

        void onBonusDialogShow();

        void onBonusDialogCancel();
    }
}
