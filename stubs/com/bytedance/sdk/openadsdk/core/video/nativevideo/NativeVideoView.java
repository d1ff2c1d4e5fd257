// Stand-in for the ad SDK's native video view: a frame from the given layout with a texture render view in it, put in
// the container it is given, that hands its render surface to the listener; it draws no controls, loading, cover, alert
// or end card of its own.
package com.bytedance.sdk.openadsdk.core.video.nativevideo;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.bykv.vk.openvk.component.video.api.control.VideoControlCallback;
import com.bykv.vk.openvk.component.video.api.control.VideoControlView;
import com.bykv.vk.openvk.component.video.api.renderview.RenderView;
import com.bykv.vk.openvk.component.video.api.renderview.SSRenderTextureView;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.status.AdStatusListener;
import com.bytedance.sdk.openadsdk.res.layout.LayoutCreator;

import java.lang.ref.WeakReference;
import java.util.EnumSet;

public class NativeVideoView implements NativeVideoController {
    private final ViewGroup rootView;
    private final SSRenderTextureView renderView;
    private int playState;

    public NativeVideoView(Context context, LayoutCreator layout, boolean showCover, EnumSet<VideoControlView.Feature> features,
                           AdModel adModel, final NativeVideoListener listener, AdStatusListener statusListener) {
        View view = layout.createView(context);
        rootView = view instanceof ViewGroup ? (ViewGroup) view : new android.widget.FrameLayout(context);
        renderView = new SSRenderTextureView(context);
        rootView.addView(renderView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The render surface goes to the controller as it comes and goes.
        renderView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                if (listener != null) {
                    listener.onSurfaceTextureAvailable(NativeVideoView.this, surface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                if (listener != null) {
                    listener.onSurfaceTextureDestroyed(NativeVideoView.this, surface);
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }

    @Override
    public RenderView getRenderView() {
        return renderView;
    }

    @Override
    public boolean isViewReady() {
        return renderView.isAvailable();
    }

    @Override
    public void setControlCallback(VideoControlCallback callback) {
    }

    @Override
    public void attachTo(ViewGroup container) {
        if (container == null || rootView.getParent() == container) {
            return;
        }
        if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        container.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void release() {
        if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    @Override
    public void resetView() {
    }

    @Override
    public void setVideoInfo(int width, int height) {
    }

    @Override
    public void setSoundEnabled(boolean enabled) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void setCoverVisibility(int visibility) {
    }

    @Override
    public void setPlayState(int state) {
        playState = state;
    }

    @Override
    public boolean isState(int state) {
        return playState == state;
    }

    @Override
    public void refreshPlayState() {
    }

    @Override
    public void updatePlayButton(boolean showPlay, boolean animate) {
    }

    @Override
    public void showControls() {
    }

    @Override
    public void hideOverlay() {
    }

    @Override
    public void toggleControls(boolean show, boolean fromUser, boolean animate) {
    }

    @Override
    public void setControlState(boolean enabled, boolean animate) {
    }

    @Override
    public void setControlsVisible(boolean visible) {
    }

    @Override
    public void resetControls() {
    }

    @Override
    public void updateProgress(long position, long duration) {
    }

    @Override
    public void setProgressPercent(int percent) {
    }

    @Override
    public void setSeekPosition(long position) {
    }

    @Override
    public boolean showNetworkAlert(int reason, int[] videoSize, boolean showClose) {
        return true;
    }

    @Override
    public void hideNetworkAlert() {
    }

    @Override
    public void setCompleted(boolean completed) {
    }

    @Override
    public void showEndCard(AdModel adModel, WeakReference<Context> contextRef, boolean animate) {
    }

    @Override
    public void showReplay() {
    }

    @Override
    public void enterFullScreen(ViewGroup container) {
        attachTo(container);
    }

    @Override
    public void exitFullScreen(ViewGroup container) {
        attachTo(container);
    }
}
