// Stand-in for the ad SDK's reward video screen: it plays no video; it keeps the play state that its controllers and its
// end card set and read.
package com.bytedance.sdk.openadsdk.core.component.reward.activity;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.core.component.reward.control.BaseController;

public class TTBaseVideoActivity extends Activity {
    private BaseController videoController;
    private SceneFrameHolder sceneFrameHolder;
    private int videoState;
    private boolean videoEnded;
    private boolean controlsShown;
    private boolean controlsEnabled;
    private int progressState;

    public BaseController getVideoController() {
        return videoController;
    }

    public void finishAd(int reason) {
        finish();
    }

    public void pauseVideo() {
    }

    /** A download began from the screen's page; the screen has nothing to show for it. */
    public void onDownloadStarted(int source) {
    }

    public void resumeVideo() {
    }

    public void onPlayStart() {
        videoEnded = false;
    }

    public void onPlayResume() {
    }

    public void onVideoCompleted() {
        videoEnded = true;
    }

    public boolean isVideoEnded() {
        return videoEnded;
    }

    public void setVideoState(int state) {
        this.videoState = state;
    }

    public void setControlsState(boolean shown, boolean enabled) {
        this.controlsShown = shown;
        this.controlsEnabled = enabled;
    }

    public void setProgressState(int state) {
        this.progressState = state;
    }

    // The extras the screen's events carry: none are set here
    public java.util.Map<String, Object> getEventExtras() {
        return new java.util.HashMap<>();
    }

    // Extra info of the ad shown in the screen that its events carry: none unless set
    public ExtraInfoProvider extraInfoProvider;

    public ExtraInfoProvider getExtraInfoProvider() {
        return extraInfoProvider;
    }

    // Click events carry their details (e.g. where the video stands)
    public boolean shouldReportExtra() {
        return true;
    }

    public static class ExtraInfoProvider {
        public Object extraValue;
        public final java.util.Map<String, Object> extras = new java.util.HashMap<>();

        public Object getExtraValue() {
            return extraValue;
        }

        public void appendToMap(java.util.Map<String, Object> map) {
            map.putAll(extras);
        }

        public void appendTo(org.json.JSONObject json) throws org.json.JSONException {
            for (java.util.Map.Entry<String, Object> entry : extras.entrySet()) {
                json.put(entry.getKey(), entry.getValue());
            }
        }
    }

    public View getRootView() {
        return getWindow().getDecorView();
    }

    public void showRewardResult() {
    }

    // What the end card and timer controllers tell the screen: it keeps the counts; it shows no video to change
    public int countdownState;
    public int addedPlayTime;
    public boolean skipReady;
    public boolean rewardVerified;
    public com.bytedance.sdk.openadsdk.core.interaction.component.click.ClickCallback clickCallback;

    public void onSkipReady() {
        skipReady = true;
    }

    public void setCountdownState(int state) {
        this.countdownState = state;
    }

    public void addPlayTime(int seconds, boolean fromPlayer) {
        addedPlayTime += seconds;
    }

    public void setClickCallback(com.bytedance.sdk.openadsdk.core.interaction.component.click.ClickCallback callback) {
        this.clickCallback = callback;
    }

    public void onRewardVerified(int source) {
        rewardVerified = true;
    }

    public void initVideoLayout() {
    }

    public void prepareJointEndCard() {
    }

    public void clearPendingTasks() {
    }

    public void showEndCardView() {
    }

    public void notifyEndCardShown() {
    }

    public SceneFrameHolder getSceneFrameHolder() {
        if (sceneFrameHolder == null) {
            sceneFrameHolder = new SceneFrameHolder(new FrameLayout(this), new View(this));
        }
        return sceneFrameHolder;
    }

    public static class SceneFrameHolder {
        private final FrameLayout sceneFrameContainer;
        private final View sceneFrame;

        public SceneFrameHolder(FrameLayout sceneFrameContainer, View sceneFrame) {
            this.sceneFrameContainer = sceneFrameContainer;
            this.sceneFrame = sceneFrame;
        }

        public FrameLayout getSceneFrameContainer() {
            return sceneFrameContainer;
        }

        public View getSceneFrame() {
            return sceneFrame;
        }
    }
}
