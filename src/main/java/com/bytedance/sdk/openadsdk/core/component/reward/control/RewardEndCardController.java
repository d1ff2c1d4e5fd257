/*
 * Runs a reward video screen whose controls depend on two things: whether the ad carries a URL and
 * whether it is interactive. setup() must run first. It resets the reward config, reads
 * playDuration and skipDuration from RewardDurationConfig and builds the end card;
 * createEndCardView swaps in a joint end-card layout for interactive ads. During playback,
 * refreshSkipCountdown, getRewardCountdown and getSkipCountdown compare those two durations with
 * the elapsed seconds to drive the top bar's skip control. The ad is registered with
 * PlayableManager on start and unregistered on completion. showRewardDialog pauses playback behind
 * a confirm dialog.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.control;

import android.view.View;

import com.bytedance.sdk.openadsdk.core.appenv.RewardDurationConfig;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.popup.BaseRewardDialog;
import com.bytedance.sdk.openadsdk.core.component.reward.popup.RewardAlertDialog;
import com.bytedance.sdk.openadsdk.core.component.reward.popup.RewardCallback;
import com.bytedance.sdk.openadsdk.core.component.reward.endcard.layout.RewardJointEndCardFrameLayout;
import com.bytedance.sdk.openadsdk.core.playable.PlayableManager;
import com.bytedance.sdk.openadsdk.core.settings2.AdExtra;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.settings2.SwitchConfig;
import com.bytedance.sdk.openadsdk.device.AdTypeChecker;

import app.download.core.StringHelper;

public class RewardEndCardController extends BaseController {
    /**
     * Seconds the viewer must watch. It stays zero until setup() reads it, and while it is zero
     * both countdown getters return 0.
     */
    public int playDuration = 0;

    /**
     * Seconds after which skipping opens. setup() reads it together with playDuration, and
     * refreshSkipCountdown compares the two.
     */
    public int skipDuration = 0;

    public boolean endCardShown = false;

    public static boolean isEndCardEnabled(AdModel adModel) {
        return RewardDurationConfig.isEndCardEnabled(adModel);
    }

    /**
     * Style 6 for ads with a URL and 0 otherwise. getRewardType reports this same value.
     */
    public static int getEndCardStyle(AdModel adModel) {
        if (AdExtra.hasUrl(adModel)) {
            return 6;
        }

        return 0;
    }

    public RewardEndCardController(TTBaseVideoActivity activity, AdModel adInfo) {
        super(activity, adInfo);
    }

    @Override
    public boolean useCustomLayout() {
        return true;
    }

    @Override
    public boolean shouldHideControls() {
        return false;
    }

    @Override
    public boolean isSkipEnabled() {
        return true;
    }

    @Override
    public boolean useJointEndCard() {
        return AdExtra.isInteractive(adInfo);
    }

    @Override
    public boolean canShowEndCard() {
        // Any played time above zero rules out the end card before the interactive and switch
        // checks are reached.
        if (getPlayedTime() > 0) {
            return false;
        }

        // With no play time yet, an interactive ad or a nonzero switch state is enough. Otherwise
        // the answer is whether the reward was already earned.
        if (AdExtra.isInteractive(adInfo)) {
            return true;
        } else if (SwitchConfig.getSwitchState(adInfo) != 0) {
            return true;
        }

        return rewardConfig.isRewarded();
    }

    @Override
    public int getRewardType() {
        return getEndCardStyle(adInfo);
    }

    @Override
    public View createContentView() {
        return com.bytedance.sdk.openadsdk.res.ResourceFactory.createEndCardView(activity);
    }

    @Override
    public void createEndCardView() {
        // The joint layout is assigned before the base method runs, so it is already in place when
        // super.createEndCardView() executes.
        if (AdExtra.isInteractive(adInfo)) {
            endCardLayout = new RewardJointEndCardFrameLayout(activity, adInfo);
        }

        super.createEndCardView();
    }

    @Override
    public void updateTopBar() {
        topBar.setVisible(true);
        rewardLayout.setTopVisibility(View.GONE);

        // For ads with a URL, handleRewardState sets close and mute by reward mode instead of the
        // fixed choices below.
        if (AdExtra.hasUrl(adInfo)) {
            handleRewardState();
            return;
        }

        topBar.setCloseVisible(true);
        topBar.setMuteVisible(adInfo.getSwitchFlags().enableMute);
    }

    /**
     * Mode 0 shows the bottom area with close always visible. Mode 1 shows it too, but close
     * follows enableClose for interactive ads and AdTypeChecker otherwise. Mode 3 hides close and
     * mute and clears the skip control. Any other mode leaves close and mute as they were.
     */
    public void handleRewardState() {
        switch (adInfo.getRewardMode()) {
            case 0:
                rewardLayout.setBottomVisibility(View.VISIBLE);
                topBar.setCloseVisible(true);
                topBar.setMuteVisible(adInfo.getSwitchFlags().enableMute);
                break;

            case 1:
                rewardLayout.setBottomVisibility(View.VISIBLE);
                topBar.setMuteVisible(adInfo.getSwitchFlags().enableMute);

                if (AdExtra.isInteractive(adInfo)) {
                    topBar.setCloseVisible(adInfo.getSwitchFlags().enableClose);
                } else {
                    topBar.setCloseVisible(AdTypeChecker.canClose(adInfo));
                }
                break;

            case 3:
                topBar.setCloseVisible(false);
                topBar.setMuteVisible(false);
                topBar.setSkipState(false, null, null, true, true);
                break;

            default:
                break;
        }
    }

    @Override
    public boolean isCloseEnabled() {
        return AdExtra.isInteractive(adInfo) && adInfo.getSwitchFlags().enableClose;
    }

    @Override
    public void refreshSkipCountdown() {
        // Interactive ads have no skip countdown here: the top bar is untouched and
        // setCountdownState is not called.
        if (AdExtra.isInteractiveAd(adInfo)) {
            return;
        }
        // Example with playDuration 30 and skipDuration 5: at 3 elapsed seconds remain is 27 and
        // the last branch shows 2 seconds until skip. At 5 the third branch opens skipping, and at
        // 30 the first branch clears the countdown.
        int currentPosition = getElapsedSeconds();
        int remain = playDuration - currentPosition;
        if (currentPosition >= playDuration) {
            topBar.setSkipState(false, null, null, true, true);
            if (!AdExtra.isInteractiveAd(adInfo)) {
                activity.onSkipReady();
            }
        } else if (skipDuration >= playDuration) {
            topBar.setSkipState(false, String.valueOf(remain), null, false, false);
        } else if (currentPosition >= skipDuration) {
            topBar.setSkipState(false, String.valueOf(remain), StringHelper.getString(""), false, true);
        } else {
            topBar.setSkipState(false, String.valueOf(remain), skipDuration - currentPosition + StringHelper.getString(""), false, false);
        }
        activity.setCountdownState(0);
    }

    // The countdown is capped at 27 seconds.
    @Override
    public int getRewardCountdown() {
        if (AdExtra.isInteractiveAd(adInfo)) {
            return 0;
        }

        // A zero duration, as before setup() reads it, yields no countdown rather than a negative
        // one.
        if (playDuration == 0) {
            return 0;
        }

        // Example: playDuration 40 and rewardPercent 50 give 20 seconds, which is below the cap,
        // so at 12 elapsed seconds 8 remain. Math.max keeps the result at zero or above.
        int rewardPercent = adInfo.getRewardPercent();

        return Math.max(0, (int) Math.min(playDuration * rewardPercent / 100f, 27) - getElapsedSeconds());
    }

    @Override
    public int getSkipCountdown(boolean z) {
        if (AdExtra.isInteractiveAd(adInfo)) {
            return 0;
        }

        if (playDuration == 0) {
            return 0;
        }

        // Uses the full playDuration instead of a percentage. 40 seconds is capped to 27, so at 12
        // elapsed seconds 15 remain.
        return Math.max(0, (int)Math.min(playDuration, 27) - getElapsedSeconds());
    }

    @Override
    public void setup() {
        topBar.setStyle(4);
        rewardConfig.reset();
        activity.initVideoLayout();

        if (AdExtra.isInteractiveAd(adInfo)) {
            topBar.setMuteVisible(true);
        }

        // Every countdown calculation depends on these two reads, so setup() must run before the
        // countdowns are polled.
        playDuration = RewardDurationConfig.getRewardDuration(adInfo);
        skipDuration = RewardDurationConfig.getSkipDuration(adInfo);

        setupEndCard();

        if (AdExtra.isInteractive(adInfo)) {
            // Only interactive ads get the joint end card prepared; this matches the layout chosen
            // in createEndCardView.
            activity.prepareJointEndCard();
        }
    }

    @Override
    public void onPause(boolean z) {
        super.onPause(z);
    }

    @Override
    public void onStart() {
        super.onStart();
        // This registration pairs with the unregister call in onComplete.
        PlayableManager.getInstance().register(adInfo);
    }

    @Override
    public void onComplete() {
        super.onComplete();
        PlayableManager.getInstance().unregister(adInfo);
    }

    @Override
    public void onResume(boolean hasEnded) {
        super.onResume(hasEnded);
    }

    @Override
    public void onEndCardShown() {
        super.onEndCardShown();
        // Pending activity tasks are cleared only after the base end-card handling has run.
        activity.clearPendingTasks();
    }

    @Override
    public BaseRewardDialog.Result2 showRewardDialog(RewardCallback listener) {
        // When suppressed, it returns a Result2 of false, 0 and an empty string without pausing
        // the video or showing anything.
        if(dialogState.isSuppressed()){
            return new BaseRewardDialog.Result2(false, 0, "");
        }
        // The video is paused and pending tasks cleared before the dialog appears. Only the close
        // path resumes playback; confirm does not resume it.
        activity.pauseVideo();
        activity.clearPendingTasks();
        RewardAlertDialog dialog = new RewardAlertDialog(activity, adInfo);
        dialog.setRewarded(rewardConfig.isRewarded());
        dialog.setStyle(getDialogStyle());

        return dialog.show(new RewardCallback() {
            @Override
            public void onClose() {
                // The listener may be null. Closing still resumes the video either way.
                if (listener != null)
                    listener.onClose();

                activity.resumeVideo();
            }

            @Override
            public void onConfirm() {
                if (listener != null)
                    listener.onConfirm();
            }
        });
    }
}
