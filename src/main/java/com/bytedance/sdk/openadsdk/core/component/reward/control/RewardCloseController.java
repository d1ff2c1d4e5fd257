/*
 * Sends a live-type ad out through EventReporter and ends the host activity when control returns.
 * tryLaunch works out a minimum watch time from the live or video duration and the ad's play
 * percentage before opening. onShow hides the normal reward UI and logs a show event, and
 * onActivityResult either finishes at once or shows loading and finishes two seconds later. The
 * finished flag lets finishActivity act only once, and setLayoutShown posts its layout change
 * through MainThreadExecutor.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.control;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.SdkSettings2;
import com.bytedance.sdk.openadsdk.core.appenv.ViewUtils;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.layout.RewardLayout;
import com.bytedance.sdk.openadsdk.core.component.reward.layout.RewardVideoLayout;
import com.bytedance.sdk.openadsdk.core.live.EventReporter;
import com.bytedance.sdk.openadsdk.core.live.open.LiveStrategy;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.settings2.EventInfo;
import com.bytedance.sdk.openadsdk.core.settings2.LiveInfoUtils;
import com.bytedance.sdk.openadsdk.core.settings2.RewardSettings;
import com.bytedance.sdk.openadsdk.core.model.MaterialModelHelper;
import com.bytedance.sdk.openadsdk.core.stats.EventLogger;
import com.bytedance.sdk.openadsdk.device.MainThreadExecutor;

import java.util.HashMap;

import app.download.core.StringHelper;

// Hands the ad over to an external page and closes the activity once it comes back
public class RewardCloseController extends BaseController {
    // guards against finishing the activity more than once
    public boolean finished = false;
    /**
     * Set when LiveStrategy reports live type 1; only then does a result of 1 in onActivityResult
     * finish the activity right away.
     */
    public boolean rewardEnabled = false;

    public RewardCloseController(TTBaseVideoActivity activity, AdModel adData) {
        super(activity, adData);
        rewardEnabled = LiveStrategy.getLiveType(adData) == 1;
    }

    public static int getRewardPolicy(AdModel adData) { return 9; }

    /**
     * Returns false for ads EventReporter does not treat as live; otherwise returns true only when
     * tryOpenLive returns 0.
     */
    public static boolean tryLaunch(Context context, AdModel adData) {
        if (!EventReporter.getInstance().isLiveAd(adData)) {
            return false;
        }
        long durationMs = 0L;
        // Live duration, scaled from seconds to milliseconds, takes priority, then video duration.
        // With neither, durationMs stays 0, and so does the minimum.
        if (LiveInfoUtils.hasLiveDuration(adData)) {
            durationMs = LiveInfoUtils.getLiveDuration(adData) * 1000L;
        } else if (adData.getVideoPlayInfo() != null) {
            durationMs = (long) (MaterialModelHelper.getVideoDuration(adData) * 1000.0);
        }
        int playPercent = adData.getPlayPercent();
        // The minimum watch time is playPercent of the duration, capped by
        // RewardSettings.getMaxDurationMs. For example, 80 percent of 30000 ms gives 24000 ms
        // unless the cap is lower.
        long minDuration = Math.min(RewardSettings.getMaxDurationMs(), (long) (playPercent / 100.0F * durationMs));
        HashMap<String, Object> params = new HashMap<>(3);
        params.put(StringHelper.getString(""), minDuration);
        params.put(StringHelper.getString(""), StringHelper.getString(""));
        int liveType = LiveStrategy.getLiveType(adData);
        params.put(StringHelper.getString(""), liveType);
        return EventReporter.getInstance().tryOpenLive(context, adData, params) == 0;
    }

    private void setLayoutShown(boolean shown) {
        // Only a RewardVideoLayout has the loading calls; any other layout is left alone.
        if (!(layout instanceof RewardVideoLayout)) {
            return;
        }
        MainThreadExecutor.post(new Runnable() {
            @Override
            public void run() {
                // The layout is read again when the task runs on the main thread, and the task
                // does nothing if the layout is null by then.
                RewardLayout currentLayout = layout;
                if (currentLayout == null) {
                    return;
                }
                RewardVideoLayout videoLayout = (RewardVideoLayout) currentLayout;
                if (shown) {
                    videoLayout.showLoading();
                    return;
                }
                videoLayout.hideLoading();
            }
        });
    }

    private void finishActivity() {
        // Repeat calls return early, so the delayed close and video event type 0 finish the
        // activity only once through this path.
        if (finished) return;
        finished = true;
        setLayoutShown(false);
        activity.finish();
    }

    @Override
    public boolean isCloseable() {
        return false;
    }

    @Override
    public void onShow() {
        // The normal reward UI is hidden: content is hidden, close tracking is off and the bottom
        // bar is inactive.
        activity.setControlsState(true, true);
        layout.setContentHidden(true);
        closeTracker.setEnabled(false);
        bottomBar.setActive(false);
        int screenWidth = ViewUtils.getScreenWidth(SdkContext.getContext());
        float density = ViewUtils.getDensity(SdkContext.getContext());
        float fontScale = ViewUtils.getFontScale(SdkContext.getContext());
        // All touch fields are -1 and the source is -1024; orientation is 1 when settings report
        // portrait and 2 otherwise.
        EventInfo eventInfo = new EventInfo.Builder().downX(-1.0F).downY(-1.0F)
                .upX(-1.0F).upY(-1.0F).downTime(-1L).upTime(-1L).toolType(-1).deviceId(-1).source(-1024)
                .orientation(!SdkSettings2.getInstance().isPortrait() ? 2 : 1).screenWidth(screenWidth).density(density).fontScale(fontScale).build();
        EventLogger.logEvent(StringHelper.getString(""), adData, eventInfo, eventSource, true, activity.getEventExtras(), -1, false);
    }

    @Override
    public RewardLayout createLayout(boolean isRv) {
        layout = new RewardVideoLayout(activity, adData, isRv);
        return layout;
    }

    @Override
    public void onVideoEvent(int type) {
        super.onVideoEvent(type);
        // Video event type 0 closes the screen through the guarded finish.
        if (type == 0) {
            finishActivity();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any request code other than 1, or a result without extras, finishes the activity at
        // once.
        if (requestCode != 1) {
            activity.finish();
            return;
        }
        if (data == null || data.getExtras() == null) {
            activity.finish();
            return;
        }
        long progress = data.getExtras().getLong(StringHelper.getString(""));
        // A positive progress value finishes immediately. Zero or less finishes only when reward
        // is enabled and the result extra is 1; otherwise loading is shown and the activity closes
        // after 2000 ms.
        if (progress <= 0L) {
            int result = data.getExtras().getInt(StringHelper.getString(""), 0);
            if (rewardEnabled && result == 1) {
                activity.finish();
            } else {
                LogUtils.log(StringHelper.getString(""), StringHelper.getString(""));
                activity.setProgressState(0);
                setLayoutShown(true);
                // close automatically after a short delay
                activity.getRootView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finishActivity();
                    }
                }, 2000L);
            }
        } else {
            activity.finish();
        }
    }

    @Override
    public boolean isRewardable() { return false; }

    @Override
    public int getRewardCountdown() { return getRewardPolicy(adData); }

    @Override
    public boolean isEnabled() { return false; }

    @Override
    public void onResume() {
    }

    @Override
    public View createContentView() {
        FrameLayout frameLayout = new FrameLayout(activity);
        frameLayout.setId(2114387959);
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return frameLayout;
    }

    @Override
    public boolean isBackAllowed() {
        // Back is always blocked on this screen.
        return false;
    }
}
