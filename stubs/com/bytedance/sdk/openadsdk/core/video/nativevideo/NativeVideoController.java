// Stand-in for the ad SDK's native video view, as its controller drives it: render view, loading, controls, progress,
// cover, network alert, end card and full screen.
package com.bytedance.sdk.openadsdk.core.video.nativevideo;

import android.content.Context;
import android.view.ViewGroup;

import com.bykv.vk.openvk.component.video.api.callback.RenderHost;
import com.bykv.vk.openvk.component.video.api.control.VideoControlCallback;
import com.bykv.vk.openvk.component.video.api.player.VideoKey;
import com.bykv.vk.openvk.component.video.api.renderview.RenderView;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;

import java.lang.ref.WeakReference;

public interface NativeVideoController extends RenderHost, VideoKey {
    RenderView getRenderView();

    boolean isViewReady();

    // A view is ready to play once its render surface is; the stand-in view drives no player, so it never plays.
    default boolean isReady() {
        return isViewReady();
    }

    default boolean isPlaying() {
        return false;
    }

    void setControlCallback(VideoControlCallback callback);

    void attachTo(ViewGroup container);

    void release();

    void resetView();

    void setVideoInfo(int width, int height);

    void setSoundEnabled(boolean enabled);

    void showLoading();

    void hideLoading();

    void setCoverVisibility(int visibility);

    void setPlayState(int state);

    boolean isState(int state);

    void refreshPlayState();

    void updatePlayButton(boolean showPlay, boolean animate);

    void showControls();

    void hideOverlay();

    void toggleControls(boolean show, boolean fromUser, boolean animate);

    void setControlState(boolean enabled, boolean animate);

    void setControlsVisible(boolean visible);

    void resetControls();

    void updateProgress(long position, long duration);

    void setProgressPercent(int percent);

    void setSeekPosition(long position);

    boolean showNetworkAlert(int reason, int[] videoSize, boolean showClose);

    void hideNetworkAlert();

    void setCompleted(boolean completed);

    void showEndCard(AdModel adModel, WeakReference<Context> contextRef, boolean animate);

    void showReplay();

    void enterFullScreen(ViewGroup container);

    void exitFullScreen(ViewGroup container);
}
