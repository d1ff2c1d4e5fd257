/*
 * Controls a reward screen whose capability checks return true and whose reward mode is always 1.
 * Showing the end card brings up the layout, close control and countdown and resumes play.
 * onResume does the same unless isCloseable is true, in which case it hides everything and
 * deactivates the bar. updateEndCard follows the same countdown split as PlayableController, but
 * divides the close label and the third bar flag by RewardSettings.isRestricted, and it does not
 * call the base update.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.control;

import android.view.View;

import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.settings2.AdStyleUtils;
import com.bytedance.sdk.openadsdk.core.settings2.RewardSettings;
import com.bytedance.sdk.openadsdk.core.state.RewardState;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public class ProgressController extends BaseController {

    public ProgressController(TTBaseVideoActivity activity, AdModel adData) {
        super(activity, adData);
    }

    public static boolean isAlwaysEnabled(AdModel adData) { return true; }

    public static int getRewardMode(AdModel adData) { return 1; }

    @Override
    public boolean isEnabled() {
        // This is tied to isRewardable, which returns true here.
        return isRewardable();
    }

    @Override
    public void createEndCardView() {
        super.createEndCardView();
        bottomBar.setBarEnabled(adData.getFlagValue());
        bottomBar.setCountdownVisible(true);
        layout.setCloseVisibility(View.VISIBLE);
        layout.setVisibility(View.VISIBLE);
        // Playback resumes only after the layout and close control are made visible.
        activity.onPlayResume();
    }

    @Override
    public boolean isPreloadable() {
        return true;
    }

    @Override
    public boolean isRewardable() {
        return true;
    }

    @Override
    public int getRewardCountdown() {
        return getRewardMode(adData);
    }

    @Override
    public void resetEndCard() {
        super.resetEndCard();
        // The progress bar is shown again after the base reset.
        showProgressBar();
    }

    @Override
    public boolean isSkippable() {
        // Skipping is allowed only on the end card, and never for style type 2 with subtype 3 or
        // 7; every other style and subtype pair returns true.
        if (!isEndCard) {
            return false;
        }
        if (AdStyleUtils.getStyleType(adData) == 2 && AdStyleUtils.getStyleSubType(adData) == 3) {
            return false;
        }
        return AdStyleUtils.getStyleType(adData) != 2 || AdStyleUtils.getStyleSubType(adData) != 7;
    }

    @Override
    public void updateEndCard() {
        if (!RewardSettings.isPlayable(adData)) {
            return;
        }
        // These two flags are always opposite: restricted mode enables the third bar flag, and
        // otherwise the close label is used.
        boolean showClose = !RewardSettings.isRestricted();
        boolean enableBottom = RewardSettings.isRestricted();
        activity.setVideoState(0);

        if (getPlayedSeconds() <= getTotalSeconds() && !forceEnd) {
            int countdown = getEndCardSeconds(true);
            int leftSeconds = getEndCardSeconds(false);
            RewardState.countdownSeconds = countdown;
            final boolean enableClose = getPlayedSeconds() > playConfig.getSkipThreshold() || activity.isVideoEnded();
            // Both derived flags also require enableClose, so before the skip threshold passes
            // neither the label nor the third flag is set.
            final boolean showBottom = showClose && enableClose;
            final boolean showBottom3 = enableBottom && enableClose;
            String skipLabel = "";
            bottomBar.update(isEndCard, UiStringHelper.newBuilderWithInt(leftSeconds)
                    .append(StringHelper.getString("")).append(isEndCard ? StringHelper.getString("") : "").toString(), showBottom ? StringHelper.getString("") : skipLabel, showBottom3, enableClose);
            setCountdown(countdown);
        } else {
            RewardState.countdownSeconds = 0;
            // After the countdown, the last flag is forced true while the third flag still follows
            // restricted mode.
            bottomBar.update(isEndCard, isEndCard ? StringHelper.getString("") : "", showClose ? StringHelper.getString("") : "", enableBottom, true);
            activity.showRewardResult();
        }

    }

    @Override
    public void onResume() {
        bottomBar.setBarEnabled(adData.getFlagValue());
        // A closeable screen hides the layout and deactivates the bar; otherwise the layout stays
        // visible and playback resumes.
        if (isCloseable()) {
            layout.setVisibility(View.GONE);
            layout.setCloseVisibility(View.GONE);
            bottomBar.setActive(false);
        } else {
            layout.setVisibility(View.VISIBLE);
            layout.setCloseVisibility(View.VISIBLE);
            bottomBar.setCountdownVisible(true);
            activity.onPlayResume();
        }
    }

    @Override
    public boolean isBackAllowed() {
        return true;
    }

}
