/*
 * Drives the end-screen reward area: the icon and its layout, the deep-task view and its countdown
 * text. onBind registers a listener with the RewardVerifyManager singleton and sets which views
 * are visible, and onUnbind removes the listener and hides them. onShow works in three ways. After
 * play ends, it only hides the deep-task view for deep-task ads. For countdown templates, it sets
 * the countdown text while the reward is still pending. For other templates, it shows the
 * clickable icons only once the reward has been granted. A later verification swaps the countdown
 * text to its final entry. Clicks go through AdClickReporter with click area 2 and are then
 * reported with source type 41.
 */
package com.kwad.components.ad.reward.presenter.end;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.RewardVerifyManager;
import com.kwad.components.ad.reward.callback.RewardVerifyListener;
import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.storage.AdInfoHelper;
import com.kwad.sdk.core.response.storage.AdTemplateChecker;
import com.kwad.sdk.core.adlog.info.AdLogBuilder;
import com.kwad.components.core.smallappjump.AdClickReporter;

import app.download.core.StringHelper;

public final class EndRewardPresenter extends BasePresenter implements View.OnClickListener, EndCallbacks {
    /**
     * Index 0 is used while the deep task is unfinished, 1 once it has finished, and 2 after
     * reward verification. The array is filled once, when the class loads.
     */
    public final static String[] countdownTexts = {
        StringHelper.getString(""),
        StringHelper.getString(""),
        StringHelper.getString("")
    };

    public ViewGroup rewardIconLayout;
    public ImageView rewardIcon;
    public ViewGroup deepTaskView;
    public TextView countDownText;
    /**
     * This single instance is added in onBind and removed in onUnbind, so both calls refer to the
     * same listener.
     */
    public final RewardVerifyListener mRewardVerifyListener = new RewardVerifyListener() {
        @Override
        public void onRewardVerify() {
            // Templates without a deep task keep whatever countdown text they already show.
            if (!RewardPresenterContext.hasDeepTask(rewardContext.mAdTemplate)) {
                return;
            }
            updateCountDownText();
        }
    };

    private void registerRewardListener() {
        RewardVerifyManager.getInstance().addListener(mRewardVerifyListener);
        // The icon layout becomes visible at bind time, whatever the reward state. The deep-task
        // view appears only when the template has a deep task.
        rewardIconLayout.setVisibility(View.VISIBLE);
        deepTaskView.setVisibility(RewardPresenterContext.hasDeepTask(rewardContext.mAdTemplate) ? View.VISIBLE : View.GONE);
    }

    private void showRewardIcons() {
        // Each view is null-checked and given this as its listener, so onClick can tell them apart
        // by identity.
        if (rewardIcon != null) {
            rewardIcon.setVisibility(View.VISIBLE);
            rewardIcon.setOnClickListener(this);
        }
        if (rewardIconLayout != null) {
            rewardIconLayout.setOnClickListener(this);
            rewardIconLayout.setVisibility(View.VISIBLE);
        }
    }

    private void updateCountDownText() {
        countDownText.setText(countdownTexts[2]);
    }

    @Override
    public void onBind() {
        super.onBind();

        registerRewardListener();
    }

    private void notifyAdClick() {
        AdLogBuilder logBuilder = new AdLogBuilder().setNetworkInfo(rewardContext.mRootContainer.getTouchCoords()).setSourceType(41);
        // Unlike the call button's report, this passes null for both string arguments. The click
        // handler is told only after the report is sent.
        com.kwad.components.ad.reward.position.RewardClickReporter.reportClick(rewardContext.mAdTemplate, null, null, logBuilder, rewardContext.mReportExtData);
        rewardContext.adClickHandler.onAdClick();
    }

    @Override
    public void onShow() {
        if (rewardContext.isPlayEnd) {
            // On ended play only the deep-task view is hidden; the icon and layout keep their
            // bound visibility.
            if (AdTemplateChecker.isDeepTaskAd(AdInfoHelper.getAdInfo(rewardContext.mAdTemplate))) {
                deepTaskView.setVisibility(View.GONE);
            }
            return;
        }
        if (RewardPresenterContext.hasDeepTaskCountDown(rewardContext.mAdTemplate) || RewardPresenterContext.hasTaskCountDown(rewardContext.mAdTemplate)) {
            if (!rewardContext.isRewardGranted()) {
                // For example, a countdown template with the reward pending and isDeepTaskFinish
                // true shows countdownTexts[1]. Once the reward is granted, the text is left
                // untouched.
                countDownText.setText(rewardContext.isDeepTaskFinish ? countdownTexts[1] : countdownTexts[0]);
            }
        } else {
            if (!rewardContext.isRewardGranted()) {
                // Without a countdown, icons and their listeners are attached only after the
                // reward is granted.
                return;
            }
            showRewardIcons();
        }
    }

    @Override
    public void onClick(View v) {
        // Both views share the dialog path with auto-open off and click area 2, and notifyAdClick
        // runs only from its callback.
        if (v == rewardIcon || v == rewardIconLayout) {
            AdClickReporter.handleAdClick(new AdClickReporter.AdDialogData(v.getContext())
                    .setAdTemplate(rewardContext.mAdTemplate)
                    .setApkDownloadHelper(rewardContext.mApkDownloadHelper)
                    .setAutoOpen(false)
                    .setClickArea(2)
                    .setClickListener(new AdClickReporter.AdClickListener() {
                        @Override
                        public void onAdClicked() {
                            notifyAdClick();
                        }
                    }));
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // These lookups must run before registerRewardListener, onShow or onUnbind use the fields,
        // since none of those paths null-check deepTaskView or countDownText.
        rewardIconLayout = (ViewGroup) findViewById(R.id.ksad_end_reward_icon_layout);
        rewardIcon = (ImageView) findViewById(R.id.ksad_end_reward_icon);
        deepTaskView = (ViewGroup) findViewById(R.id.ksad_detail_reward_deep_task_view_playend);
        countDownText = (TextView) findViewById(R.id.ksad_reward_deep_task_count_down_playend);
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        // Removing the listener stops a later verification from writing text into the views of an
        // unbound presenter.
        RewardVerifyManager.getInstance().removeListener(mRewardVerifyListener);
        rewardIconLayout.setVisibility(View.GONE);
        rewardIcon.setVisibility(View.GONE);
        deepTaskView.setVisibility(View.GONE);
    }
}
