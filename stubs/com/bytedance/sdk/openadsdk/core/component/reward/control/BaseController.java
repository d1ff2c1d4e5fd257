// Stand-in for the ad SDK's base of the reward screen's controllers: the screen plays no video, so the play state it keeps
// is what the screen reports to it; each controller overrides the steps it handles.
package com.bytedance.sdk.openadsdk.core.component.reward.control;

import com.bytedance.sdk.openadsdk.core.click.ClickProcessor;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.popup.BaseRewardDialog;
import com.bytedance.sdk.openadsdk.core.component.reward.popup.RewardCallback;
import com.bytedance.sdk.openadsdk.core.component.reward.layout.RewardLayout;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.video.controller2.VideoController;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseController {
    public final TTBaseVideoActivity activity;
    public final AdModel adData;
    public RewardLayout layout;
    public final BottomBar bottomBar = new BottomBar();
    public final PlaybackTracker playbackTracker = new PlaybackTracker();
    public final PlayConfig playConfig = new PlayConfig();
    public final PlayableHelper playableHelper = new PlayableHelper();
    public final CloseTracker closeTracker = new CloseTracker();
    public int layoutType;
    public int playState;
    public ComponentHub primaryComponentHub;
    public ComponentHub fallbackComponentHub;
    public boolean forceEnd;
    public boolean isEndCard;
    public boolean progressBarShown;
    public boolean hasPendingRender;
    public boolean waiting;
    public int countdown;
    public String eventSource;
    // The same ad and reward layout as the end card and timer controllers name them, and the screen's other parts
    public final AdModel adInfo;
    public RewardLayout rewardLayout;
    public final TopBar topBar = new TopBar();
    public final RewardGrant rewardConfig = new RewardGrant();
    public final DialogState dialogState = new DialogState();
    public final EndCardBridge jsBridge = new EndCardBridge();
    public final PlayTimer timer = new PlayTimer();
    public android.view.View endCardLayout;
    public int endCardType;
    public String reportType;
    // The click chains whose reward check steps follow the play time; the screen sets none here
    public ClickProcessor monitor;
    public ClickProcessor secondaryMonitor;
    public ClickProcessor tertiaryMonitor;

    public BaseController(TTBaseVideoActivity activity, AdModel adData) {
        this.activity = activity;
        this.adData = adData;
        this.adInfo = adData;
        if (activity != null) {
            this.layout = new RewardLayout(activity);
        }
        this.rewardLayout = layout;
    }

    public boolean isEnabled() {
        return false;
    }

    public boolean useCustomLayout() {
        return false;
    }

    public boolean shouldHideControls() {
        return false;
    }

    public boolean isSkipEnabled() {
        return false;
    }

    public boolean useJointEndCard() {
        return false;
    }

    public boolean canShowEndCard() {
        return false;
    }

    public boolean isCloseEnabled() {
        return false;
    }

    public boolean isTimerEnabled() {
        return false;
    }

    public boolean isDialogShowing() {
        return false;
    }

    public boolean canGrantReward() {
        return rewardConfig.isRewarded();
    }

    public int getRewardType() {
        return 0;
    }

    public int getDialogStyle() {
        return 0;
    }

    // Seconds of the video played, as the player reports them
    public int getPlayedTime() {
        return getPlayedSeconds();
    }

    // Seconds since the screen's timer started
    public int getElapsedSeconds() {
        return (int) (timer.getElapsedMillis() / 1000L);
    }

    public int getSkipCountdown(boolean fromStart) {
        return 0;
    }

    public void setup() {
    }

    public void setupEndCard() {
    }

    public void updateTopBar() {
    }

    public void restoreControls() {
    }

    public void refreshSkipCountdown() {
    }

    public void onProgressUpdate() {
    }

    public void onStart() {
        timer.start();
    }

    public void onPause(boolean activityPause) {
        timer.pause();
    }

    public void onResume(boolean hasEnded) {
        if (!hasEnded) {
            timer.start();
        }
    }

    public void onComplete() {
        timer.pause();
        forceEnd = true;
    }

    public void onEndCardShown() {
        isEndCard = true;
    }

    // No reward dialog of its own: a controller that has one overrides this
    public BaseRewardDialog.Result2 showRewardDialog(RewardCallback callback) {
        return new BaseRewardDialog.Result2(false, 0, "");
    }

    public boolean isSkippable() {
        return false;
    }

    public boolean isBackAllowed() {
        return false;
    }

    public boolean isRewardable() {
        return false;
    }

    public int getRewardCountdown() {
        return 0;
    }

    public boolean hasRewardPolicy() {
        return false;
    }

    // The screen's views are the layouts' own; a controller builds none unless it overrides these
    public android.view.View createContentView() {
        return null;
    }

    public RewardLayout createLayout(boolean isRv) {
        return layout;
    }

    public int getPlayState() {
        return playState;
    }

    public boolean isPreloadable() {
        return false;
    }

    // Closeable once the video has ended or the end card shows
    public boolean isCloseable() {
        return forceEnd || isEndCard;
    }

    public void createEndCardView() {
        isEndCard = true;
    }

    public void resetEndCard() {
        isEndCard = false;
    }

    public void showProgressBar() {
        progressBarShown = true;
    }

    public boolean isEndCardEnabled() {
        return primaryComponentHub != null;
    }

    public VideoController getPlayListener() {
        return null;
    }

    public void initTopBar() {
    }

    public void updateEndCard() {
    }

    public void updateProgressUi() {
    }

    public void onResume() {
    }

    public void onRelease() {
        waiting = false;
    }

    public void handleVideoComplete() {
        forceEnd = true;
    }

    public void onShow() {
    }

    public void onVideoEvent(int type) {
    }

    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
    }

    public void startWaiting() {
        waiting = true;
    }

    public long getCurrentPosition() {
        return playbackTracker.getCurrentPosition();
    }

    // The share of the video played, in percent
    public int getPlayProgress() {
        long duration = playbackTracker.getDuration();
        return duration > 0 ? (int) (playbackTracker.getCurrentPosition() * 100 / duration) : 0;
    }

    public int getPlayedSeconds() {
        return (int) (playbackTracker.getCurrentPosition() / 1000L);
    }

    public int getTotalSeconds() {
        return (int) (playbackTracker.getDuration() / 1000L);
    }

    // Seconds left until the end card: the rest of the video, or none once it has ended
    public int getEndCardSeconds(boolean countPlayed) {
        if (forceEnd) {
            return 0;
        }
        int left = countPlayed ? getTotalSeconds() - getPlayedSeconds() : getTotalSeconds();
        return Math.max(left, 0);
    }

    public void setCountdown(int seconds) {
        this.countdown = seconds;
    }

    public int getRemainingCountdown() {
        return countdown;
    }

    public int getCountdownDuration() {
        return countdown;
    }

    // The bar over the video: its close, mute and skip controls
    public static class TopBar {
        public boolean visible;
        public boolean closeVisible;
        public boolean muteVisible;
        public int style;
        public boolean skipHidden;
        public String countdownText;
        public String skipText;
        public boolean finished;
        public boolean skippable;

        public void setVisible(boolean visible) {
            this.visible = visible;
        }

        public void setCloseVisible(boolean visible) {
            this.closeVisible = visible;
        }

        public void setMuteVisible(boolean visible) {
            this.muteVisible = visible;
        }

        public void setStyle(int style) {
            this.style = style;
        }

        public void setSkipState(boolean skipHidden, String countdownText, String skipText, boolean finished,
                boolean skippable) {
            this.skipHidden = skipHidden;
            this.countdownText = countdownText;
            this.skipText = skipText;
            this.finished = finished;
            this.skippable = skippable;
        }
    }

    // Whether the reward has been granted on this screen
    public static class RewardGrant {
        public boolean rewarded;

        public boolean isRewarded() {
            return rewarded;
        }

        public void reset() {
            rewarded = false;
        }
    }

    // Whether reward dialogs are held back on this screen
    public static class DialogState {
        public boolean suppressed;

        public boolean isSuppressed() {
            return suppressed;
        }
    }

    // The bridge to the end card's page: no page is loaded here, so it is never ready and sends nothing
    public static class EndCardBridge {
        public boolean isReady() {
            return false;
        }

        public void sendEvent(String name, org.json.JSONObject data) {
        }
    }

    // The time the screen has run, paused while the screen is
    public static class PlayTimer {
        public long startedAt;
        public long elapsed;

        public boolean isRunning() {
            return startedAt > 0;
        }

        public void start() {
            if (startedAt == 0) {
                startedAt = System.currentTimeMillis();
            }
        }

        public void pause() {
            if (startedAt > 0) {
                elapsed += System.currentTimeMillis() - startedAt;
                startedAt = 0;
            }
        }

        public long getElapsedMillis() {
            return startedAt > 0 ? elapsed + System.currentTimeMillis() - startedAt : elapsed;
        }
    }

    // The bar under the video: its countdown and skip texts and what it shows
    public static class BottomBar {
        public boolean endCard;
        public String countdownText;
        public String skipText;
        public boolean bottomVisible;
        public boolean closeEnabled;
        public boolean countdownVisible;
        public boolean topVisible;
        public boolean barEnabled;
        public boolean active;

        public void update(boolean endCard, String countdownText, String skipText, boolean bottomVisible,
                boolean closeEnabled) {
            this.endCard = endCard;
            this.countdownText = countdownText;
            this.skipText = skipText;
            this.bottomVisible = bottomVisible;
            this.closeEnabled = closeEnabled;
        }

        public void setCountdownVisible(boolean visible) {
            this.countdownVisible = visible;
        }

        public void setTopVisible(boolean visible) {
            this.topVisible = visible;
        }

        public void setBarEnabled(boolean enabled) {
            this.barEnabled = enabled;
        }

        public void setActive(boolean active) {
            this.active = active;
        }
    }

    // Where the video stands, as the player reports it
    public static class PlaybackTracker {
        public long currentPosition;
        public long duration;
        public boolean paused;
        public boolean ready;
        public int statusCode;

        public void setProgress(long position) {
            this.currentPosition = position;
        }

        public long getCurrentPosition() {
            return currentPosition;
        }

        public long getDuration() {
            return duration;
        }

        public boolean isPaused() {
            return paused;
        }

        public boolean isReady() {
            return ready;
        }

        public int getStatusCode() {
            return statusCode;
        }
    }

    // The ad's play settings: after how many seconds it may be skipped, and how long it plays
    public static class PlayConfig {
        public int skipThreshold;
        public int playDuration;

        public int getSkipThreshold() {
            return skipThreshold;
        }

        public int getPlayDuration() {
            return playDuration;
        }
    }

    // Whether the ad's playable page can be shown; no playable page is loaded here
    public static class PlayableHelper {
        public boolean isPlayable() {
            return false;
        }
    }

    // The close control's countdown: while active, the screen may close once the last count said so
    public static class CloseTracker {
        public boolean enabled;
        public String label;
        public int playedSeconds;
        public boolean closeable;

        public boolean isActive() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean canClose() {
            return closeable;
        }

        public void track(String label, int playedSeconds, int state, boolean closeable) {
            this.label = label;
            this.playedSeconds = playedSeconds;
            this.closeable = closeable;
        }
    }

    // The components of one screen layout, found by their class
    public static class ComponentHub {
        private final Map<Class<?>, Object> components = new HashMap<>();

        public <T> void putComponent(Class<T> type, T component) {
            components.put(type, component);
        }

        public <T> T findComponent(Class<T> type) {
            return type.cast(components.get(type));
        }
    }
}
