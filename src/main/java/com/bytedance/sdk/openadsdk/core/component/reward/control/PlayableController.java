/*
 * Drives one kind of reward screen. It reports fixed capability flags and builds an end-card or
 * plain content view chosen by template type. On each end-card update it recomputes the countdown,
 * refreshes the bottom bar and, while the play state is 7, reports to the close tracker.
 * createLayout must run before onResume, which uses the layout it assigns. Fields such as
 * bottomBar, closeTracker, playConfig, forceEnd and isEndCard are inherited rather than declared
 * here.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.control;

import android.view.View;

import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.layout.RewardLayout;
import com.bytedance.sdk.openadsdk.core.component.reward.layout.RewardPlayableLayout;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.settings2.RewardSettings;
import com.bytedance.sdk.openadsdk.core.state.RewardState;
import com.bytedance.sdk.openadsdk.core.appenv.AdTypeUtils;
import com.bytedance.sdk.openadsdk.res.ResourceFactory;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public class PlayableController extends BaseController {

    public PlayableController(TTBaseVideoActivity activity, AdModel adData) {
        super(activity, adData);
    }

    /**
     * Returns false for a null ad; otherwise returns true exactly when AdModel.isVideoAd says it
     * is not a video ad.
     */
    public static boolean isNotSkippable(AdModel adData) {
        if (adData == null) {
            return false;
        }
        return !AdModel.isVideoAd(adData);
    }

    @Override
    public boolean isPreloadable() {
        return true;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isRewardable() {
        return true;
    }

    @Override
    public boolean isSkippable() {
        return true;
    }

    @Override
    public int getRewardCountdown() {
        // Delegates to the static getRewardType, so this value is 3 whatever the ad.
        return getRewardType(adData);
    }

    public static int getRewardType(AdModel adData) { return 3; }

    @Override
    public boolean isBackAllowed() {
        // While the close tracker is active, the back key follows its canClose answer; otherwise
        // back is allowed.
        if (closeTracker.isActive()) {
            return closeTracker.canClose();
        }
        return true;
    }

    @Override
    public View createContentView() {
        View endView;
        // Layout type 2 selects the end-card family of views and any other value selects the plain
        // family. Within each family, template types 3 and 33 get their own view, and every other
        // type, including 0, uses the family's base view.
        if (layoutType == 2) {
            switch (adData.getTemplateType()) {
                case 0:
                    endView = ResourceFactory.createEndCardView(activity);
                    break;
                case 3:
                    endView = ResourceFactory.createEndCardAlt(activity);
                    break;
                case 33:
                    endView = ResourceFactory.createEndCardVariant(activity);
                    break;
                default:
                    endView = ResourceFactory.createEndCardView(activity);
                    break;
            }
        } else {
            switch (adData.getTemplateType()) {
                case 0:
                    endView = ResourceFactory.createPlainView(activity);
                    break;
                case 3:
                    endView = ResourceFactory.createPlainAlt(activity);
                    break;
                case 33:
                    endView = ResourceFactory.createPlainVariant(activity);
                    break;
                default:
                    endView = ResourceFactory.createPlainView(activity);
                    break;
            }
        }

        return endView;
    }

    @Override
    public RewardLayout createLayout(boolean isRv) {
        layout = new RewardPlayableLayout(activity, adData, isRv);
        return layout;
    }

    @Override
    public void onResume() {
        // On resume the layout and its close control are hidden, the countdown shows only for
        // video-type ads, and the bar's enabled state follows the ad's flag value.
        layout.setVisibility(View.GONE);
        layout.setCloseVisibility(View.GONE);
        bottomBar.setCountdownVisible(AdTypeUtils.isVideoType(adData));
        bottomBar.setBarEnabled(adData.getFlagValue());
    }

    @Override
    public void updateEndCard() {
        super.updateEndCard();
        // Only ads that RewardSettings marks as playable get countdown handling; the base update
        // has already run in either case.
        if (!RewardSettings.isPlayable(adData)) {
            return;
        }
        activity.setVideoState(0);
        int playedSeconds = getPlayedSeconds();
        int totalSeconds = getTotalSeconds();
        String skipLabel = "";
        // The countdown continues while played time has not passed the total and no forced end is
        // set. For example, 10 played of 15 total stays here, while 16 of 15 goes to the else
        // branch.
        if (playedSeconds <= totalSeconds && !forceEnd) {
            int countdown = getEndCardSeconds(true);
            int leftSeconds = getEndCardSeconds(false);
            RewardState.countdownSeconds = countdown;
            // Close turns on once played seconds exceed the skip threshold or the video has ended.
            // With a threshold of 5, second 5 keeps it off and second 6 turns it on.
            final boolean enableClose = playedSeconds > playConfig.getSkipThreshold() || activity.isVideoEnded();
            // The text is the seconds left followed by a fixed string, then a second string on the
            // end card or the empty skip label otherwise; enableClose sets both trailing flags.
            bottomBar.update(isEndCard, UiStringHelper.newBuilderWithInt(leftSeconds)
                    .append(StringHelper.getString("")).append(isEndCard ? StringHelper.getString("") : skipLabel).toString(), null, enableClose, enableClose);
            setCountdown(countdown);
            // Close tracking needs a tracker and play state 7.
            if (closeTracker == null || getPlayState() != 7) {
                return;
            }
            closeTracker.track(String.valueOf(leftSeconds), playedSeconds, 0, false);
        } else {
            // Once the countdown is over or forced, the shared countdown is cleared, both bar
            // flags are enabled and the reward result is shown.
            RewardState.countdownSeconds = 0;
            bottomBar.update(isEndCard, isEndCard ? StringHelper.getString("") : skipLabel, null, true, true);
            activity.showRewardResult();
            if (closeTracker == null || getPlayState() != 7) {
                return;
            }
            closeTracker.track(StringHelper.getString(""), playedSeconds, 0, false);
        }

    }

}
