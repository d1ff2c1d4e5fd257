/*
 * Runs a rewarded video screen with a timed reward. playListener callbacks record progress, and
 * each updateEndCard call while waiting runs rewardByProgress, which marks the reward when the
 * configured plan is met. It then starts a four-step countdown that ends in the completed state
 * and allows the end card. initTopBar must run first, because it creates rewardManager, wires
 * playListener into both component hubs and sets isWaiting from the reward type. The atomic flags
 * are shared between the listener callbacks and the update path.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.control;

import android.view.View;

import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.business.countdown.RewardCountdownManager;
import com.bytedance.sdk.openadsdk.core.module.component.endcard.EndCardComponent;
import com.bytedance.sdk.openadsdk.core.module.component.secondary.SecondaryComponent;
import com.bytedance.sdk.openadsdk.core.settings2.AdFeatureUtils;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.settings2.RewardSettings;
import com.bytedance.sdk.openadsdk.core.state.RewardState;
import com.bytedance.sdk.openadsdk.core.video.controller2.VideoController;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public class RewardVideoController extends BaseController {

    /**
     * Set by initTopBar when the reward type is nonzero and cleared by onStopWaiting. While it is
     * set, each updateEndCard checks progress and ticks the countdown.
     */
    public final AtomicBoolean isWaiting = new AtomicBoolean(false);
    /**
     * Set once the reward point is reached. rewardByProgress then stops checking and countdownTick
     * starts counting.
     */
    public final AtomicBoolean isRewarded = new AtomicBoolean(false);
    /**
     * Set when the countdown reaches 0. tryShowEndCard and getStage read it, and onResumePlay
     * clears it.
     */
    public final AtomicBoolean isCompleted = new AtomicBoolean(false);
    /**
     * Set after onComplete and reported by isFinished.
     */
    public final AtomicBoolean isReplayed = new AtomicBoolean(false);
    /**
     * Holds the last position passed to onProgress and is returned by getCurrentPosition.
     */
    public final AtomicLong currentPosition = new AtomicLong();
    public final int totalSeconds = 4;
    /**
     * Counts down from 4 once rewarded, one step per updateEndCard call while waiting.
     */
    public long remainingSeconds = totalSeconds;
    public RewardCountdownManager rewardManager;
    public final VideoController playListener = new VideoController() {
        @Override
        public void onResumePlay() {
            isCompleted.set(false);
            layout.setVisibility(View.GONE);
            // Pauses first when the end card is disabled, then resumes in both cases.
            if (!isEndCardEnabled()) {
                activity.pauseVideo();
            }
            activity.resumeVideo();
        }

        @Override
        public void onProgress(long duration, long percent) {
            playbackTracker.setProgress(duration);
            updateProgressUi();
            currentPosition.set(duration);
        }

        @Override
        public void onStopWaiting() {
            clearWaiting();
        }

        @Override
        public boolean tryShowEndCard() {
            // Shows the end card once the countdown has completed or when the ad auto-advances,
            // and reports whether it did.
            if (isCompleted.get() || AdFeatureUtils.isAutoAdvance(adData)) {
                showEndCard();
                return true;
            }
            return false;
        }

        @Override
        public void onComplete() {
            handleVideoComplete();
            isReplayed.set(true);
            activity.onVideoCompleted();
        }

        @Override
        public boolean isFinished() {
            return isReplayed.get();
        }

        @Override
        public long getCurrentPosition() {
            return currentPosition.get();
        }

        @Override
        public int getStage() {
            // Stage is 1 after the countdown completes and 2 before.
            if (isCompleted.get()) {
                return 1;
            }
            return 2;
        }

        @Override
        public void onPlayStart() {
            if (activity != null) {
                activity.onPlayStart();
            }
        }

        @Override
        public boolean isPlayable() {
            return playableHelper.isPlayable();
        }

        @Override
        public void onPause() {
            activity.pauseVideo();
        }

        @Override
        public Map<String, Object> getExtraParams() {
            HashMap<String, Object> extra = new HashMap<>();
            extra.put(StringHelper.getString(""), StringHelper.getString(""));
            return extra;
        }
    };

    public RewardVideoController(TTBaseVideoActivity activity, AdModel adData) {
        super(activity, adData);
    }

    public static boolean isRewardEnabled(AdModel adData) {
        return AdFeatureUtils.isEnabledFor(adData);
    }

    public static int getRewardPoints(AdModel adData) { return 10; }

    @Override
    public boolean isEnabled() { return true; }

    @Override
    public boolean isSkippable() { return true; }

    @Override
    public boolean isBackAllowed() { return true; }

    @Override
    public boolean isRewardable() { return true; }

    @Override
    public int getRewardCountdown() { return getRewardPoints(adData); }

    @Override
    public boolean hasRewardPolicy() { return true; }

    @Override
    public void updateEndCard() {
        // The reward check and countdown advance before the playable check, so they still tick
        // while waiting even for ads that are not playable.
        finishIfReady();
        if (!RewardSettings.isPlayable(adData)) {
            return;
        }
        activity.setVideoState(0);

        // Past the total or forced, the shared countdown is zeroed, but it is then set from
        // getRemainingCountdown in every case.
        if (getPlayedSeconds() > getTotalSeconds() || forceEnd) {
            RewardState.countdownSeconds = 0;
        }

        final int endCardSeconds = getEndCardSeconds(true);
        setCountdown(endCardSeconds);
        RewardState.countdownSeconds = getRemainingCountdown();
    }

    @Override
    public void updateProgressUi() {
        super.updateProgressUi();
        // Clears the pending render flag that initTopBar sets when waiting starts.
        hasPendingRender = false;
        final int currentSecond = (int) (playbackTracker.getCurrentPosition() / 1000L);
        // Position is truncated to whole seconds: 5999 ms counts as second 5, so with a threshold
        // of 6 close stays off.
        final boolean enableClose = currentSecond >= playConfig.getSkipThreshold() || activity.isVideoEnded();

        // While paused, the bar shows a fixed label and only the last flag is true.
        if (playbackTracker.isPaused()) {
            bottomBar.update(false, null, StringHelper.getString(""), false, true);
            return;
        }

        final int delta = playbackTracker.getStatusCode();
        // The text is rebuilt from the status code only while the tracker is not ready; once it is
        // ready, this method leaves the bar text unchanged.
        if (!playbackTracker.isReady()) {
            String format = UiStringHelper.appendDecodedAndBuild("", UiStringHelper.newBuilderWithInt(delta));
            final String skipLabel = enableClose ? StringHelper.getString("") : "";
            bottomBar.update(false, format, skipLabel, false, enableClose);
        }
    }

    @Override
    public VideoController getPlayListener() {
        return playListener;
    }

    @Override
    public void onResume() {
        layout.setVisibility(View.GONE);
        layout.setCloseVisibility(View.VISIBLE);

        bottomBar.setCountdownVisible(true);
        bottomBar.setTopVisible(true);
        bottomBar.setBarEnabled(true);
        bottomBar.setActive(true);

        activity.onPlayResume();
    }

    @Override
    public void onRelease() {
        super.onRelease();
        // Resets the bar to fixed labels with only the last flag true.
        bottomBar.update(false, StringHelper.getString(""), StringHelper.getString(""), false, true);
    }

    @Override
    public void handleVideoComplete() {
        super.handleVideoComplete();
        bottomBar.update(false, StringHelper.getString(""), StringHelper.getString(""), false, true);
    }

    private void finishIfReady() {
        // Does nothing until initTopBar has set waiting mode.
        if (!isWaiting.get()) {
            return;
        }
        rewardByProgress();
        countdownTick();
    }

    private void clearWaiting() {
        isWaiting.set(false);
    }

    private void showEndCard() {
        layout.setVisibility(View.VISIBLE);
        activity.showEndCardView();
        // rewardManager fades out while the end card is shown.
        rewardManager.fadeOut();
        activity.notifyEndCardShown();
    }

    // Triggers the reward once the target point is reached or is about to be reached
    private void checkProgressForReward(int start, long duration, long playedMs, boolean thresholdMode) {
        // In threshold mode, start is the countdown duration, and a value of 3 or less rewards
        // immediately.
        if (thresholdMode) {
            if (start <= 3) {
                markRewarded();
            }
        } else {
            // Otherwise start is a target in seconds that must lie within the duration, and the
            // reward fires only while the target is still ahead of playedMs by at most 3200 ms.
            // For a 15 s target, played 12500 ms gives diff 2500 and rewards; played 15000 ms
            // gives diff 0 and does not.
            if (start > 0 && start * 1000L <= duration) {
                long diff = start * 1000L - playedMs;
                if (diff > 0 && Math.abs(diff) <= 3200L) {
                    markRewarded();
                }
            }
        }
    }

    private void markRewarded() {
        isRewarded.set(true);
        rewardManager.show();
    }

    private void countdownTick() {
        if (!isRewarded.get()) {
            return;
        }

        // At exactly 0 the countdown completes, and the end-card state uses the primary hub when
        // the end card is enabled and the fallback hub otherwise; negative values update nothing.
        remainingSeconds--;
        if (remainingSeconds == 0) {
            rewardManager.updateCountdown(remainingSeconds);
            isCompleted.set(true);
            rewardManager.setEndCardState(isEndCardEnabled() ? primaryComponentHub : fallbackComponentHub);
            return;
        }
        if (remainingSeconds > 0) {
            rewardManager.updateCountdown(remainingSeconds);
        }
    }

    public void rewardByProgress() {
        if (isRewarded.get()) {
            return;
        }

        // Positions are cast to int milliseconds.
        int playedMs = (int) playbackTracker.getCurrentPosition();
        int videoTotalMs = (int) playbackTracker.getDuration();

        // Plan 1 tests the rate as seconds against the configured play duration, plan 2 uses a
        // percentage of the video, and plan 3 uses the countdown threshold. Any other plan never
        // rewards.
        int activatePlan = AdFeatureUtils.getRewardType(adData);
        switch (activatePlan) {
            case 1:
                checkProgressForReward(AdFeatureUtils.getRewardRate(adData), videoTotalMs, 1000L * playConfig.getPlayDuration(), false);
                break;
            case 2:
                // Converts to seconds as a percentage of the video: for a 30000 ms video and rate
                // 50 this gives 15, the 15 s mark, despite the variable name.
                final int thresholdMs = (int) (videoTotalMs * 0.001f * 0.01f * AdFeatureUtils.getRewardRate(adData));
                checkProgressForReward(thresholdMs, videoTotalMs, playedMs, false);
                break;
            case 3:
                checkProgressForReward(getCountdownDuration(), videoTotalMs, playedMs, true);
                break;
            default:
                break;
        }
    }

    @Override
    public void initTopBar() {
        // Both hubs are optional; each one present gets playListener on its end-card and secondary
        // components.
        if (primaryComponentHub != null) {
            primaryComponentHub.findComponent(EndCardComponent.class).setVideoController(playListener);
            primaryComponentHub.findComponent(SecondaryComponent.class).setVideoController(playListener);
        }
        if (fallbackComponentHub != null) {
            fallbackComponentHub.findComponent(EndCardComponent.class).setVideoController(playListener);
            fallbackComponentHub.findComponent(SecondaryComponent.class).setVideoController(playListener);
        }

        rewardManager = new RewardCountdownManager(activity, adData, playListener);
        rewardManager.attach(activity.getSceneFrameHolder().getSceneFrameContainer(), activity.getSceneFrameHolder().getSceneFrame());
        // Reward type 0 turns waiting off, so updateEndCard then never checks progress or ticks.
        isWaiting.set(AdFeatureUtils.getRewardType(adData) != 0);
        if (isWaiting.get()) {
            startWaiting();
            hasPendingRender = true;
        }
    }
}
