package com.bytedance.sdk.openadsdk.core.video.live;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bytedance.sdk.component.media.live.LiveVideoPlayer;
import com.bytedance.sdk.component.media.player.MediaVideoPlayer;
import com.bytedance.sdk.component.utils.DeviceUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.NetworkChangeReceiver;
import com.bytedance.sdk.component.utils.ThreadUtils;
import com.bytedance.sdk.openadsdk.stats.chain.JsonCallback;
import com.bytedance.sdk.openadsdk.analytics.report.VideoReporter;
import com.bytedance.sdk.openadsdk.core.SdkConfig;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.SdkSettings2;
import com.bytedance.sdk.openadsdk.core.appenv.AppEnvUtils;
import com.bytedance.sdk.openadsdk.core.appenv.ViewUtils;
import com.bytedance.sdk.openadsdk.core.host.VideoVisibilityHost;
import com.bytedance.sdk.openadsdk.core.live.EventReporter;
import com.bytedance.sdk.openadsdk.core.settings2.AdExtra;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.settings2.NativeConfig;
import com.bytedance.sdk.openadsdk.core.settings2.VideoPlayInfo;
import com.bytedance.sdk.openadsdk.core.stats.EventLogger;
import com.bytedance.sdk.openadsdk.core.stats.StatsEvent;
import com.bytedance.sdk.openadsdk.core.status.AdStatusListener;
import com.bytedance.sdk.openadsdk.core.video.metrics.LiveMetricsHelper;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoView;
import com.bytedance.sdk.openadsdk.core.widget.NetworkAlertView;
import com.bytedance.sdk.openadsdk.device.AdTypeChecker;
import com.bytedance.sdk.openadsdk.res.layout.video.LayoutVideoPlayLayoutForLive;
import com.bytedance.sdk.openadsdk.upie.video.lottie.LottieVideoPlayer;
import com.bytedance.sdk.openadsdk.upie.video.lottie.LottieWrapperPlayer;
import com.bytedance.sdk.openadsdk.upie.video.lottie.UpieVideoView;
import com.bytedance.sdk.openadsdk.view.ViewMaterialUtils;
import com.bykv.vk.openvk.component.video.api.VideoPlayer;
import com.bykv.vk.openvk.component.video.api.control.VideoControlCallback;
import com.bykv.vk.openvk.component.video.api.control.VideoControlView;
import com.bykv.vk.openvk.component.video.api.control.listener.FullScreenListener;
import com.bykv.vk.openvk.component.video.api.control.listener.VideoActionListener;
import com.bykv.vk.openvk.component.video.api.control.listener.VideoStateListener;
import com.bykv.vk.openvk.component.video.api.media.VideoConfig;
import com.bykv.vk.openvk.component.video.api.media.VideoError;
import com.bykv.vk.openvk.component.video.api.media.VideoInfo;
import com.bykv.vk.openvk.component.video.api.renderview.RenderView;
import com.bykv.vk.openvk.component.video.config.player.DefaultVideoPlayer;
import com.bykv.vk.openvk.component.video.util.PlayerUtils;

import java.lang.ref.WeakReference;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

public abstract class BaseVideoController extends com.bytedance.sdk.openadsdk.core.video.controller.BaseVideoController {
    public PlaybackCallback playbackCallback;
    public int playPosition;
    public VideoStateListener progressListener2;
    public WeakReference<FullScreenListener> playerListenerRef;
    public long playStartTime;
    public long seekTime;
    public int retryCount;
    public long videoDuration;
    public long pausePosition = 0L;
    public boolean isStreaming = false;
    public boolean isSeekPending = false;
    public Map<String, Object> extraParams = null;
    public final AtomicInteger pauseCount = new AtomicInteger(0);
    public final AtomicInteger playCount = new AtomicInteger(0);
    public long prepareStartTime = 0L;
    public long playDuration = 0L;
    public final Runnable hideControlsTask = new Runnable() {
        @Override
        public void run() {
            if (BaseVideoController.this.progressListener2 != null) {
                BaseVideoController.this.progressListener2.onBufferingTimeout();
            }
            if (BaseVideoController.this.playbackCallback != null) {
                BaseVideoController.this.playbackCallback.onPlayEnd();
            }
        }
    };
    public boolean isStopped = false;
    public boolean isCompleted = false;
    public boolean isAudioEnabled = true;
    public boolean isLayoutAdjusted = false;
    public VideoPlayer.Listener playerEventListener = new VideoPlayer.Listener() {
        @Override
        public void onPrepared(VideoPlayer videoPlayer) {
            LogUtils.debug(StringHelper.getString(""), StringHelper.getString(""));
        }

        @Override
        public void onCompletion(VideoPlayer videoPlayer) {
            LogUtils.debug(StringHelper.getString(""), StringHelper.getString(""));
            BaseVideoController.this.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    BaseVideoController.this.handleComplete(false);
                }
            });
            BaseVideoController.this.reportPlayOver(4);
            BaseVideoController.this.reportClose(4);
        }

        @Override
        public void onBufferingEnd(VideoPlayer videoPlayer, int i2) {
            LogUtils.debug(StringHelper.getString(""), StringHelper.getString(""));
            BaseVideoController.this.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (BaseVideoController.this.videoView != null) {
                        BaseVideoController.this.updateActivityState(0);
                        BaseVideoController.this.videoView.hideLoading();
                        BaseVideoController.this.mainHandler.removeCallbacks(BaseVideoController.this.hideControlsTask);
                        BaseVideoController.this.isCompleted = false;
                    }
                }
            });
        }

        @Override
        public void onVideoSizeChanged(VideoPlayer videoPlayer, int i2, int i3) {
            LogUtils.debug(StringHelper.getString(""), StringHelper.getString(""));
            BaseVideoController.this.playPosition = i2;
            BaseVideoController.this.retryCount = i3;
            BaseVideoController.this.adjustVideoSize();
        }

        @Override
        public void onBufferingStart(VideoPlayer videoPlayer, int i2, int i3, int i4) {
            LogUtils.debug(StringHelper.getString(""), StringHelper.getString(""));
            BaseVideoController.this.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (BaseVideoController.this.videoView != null) {
                        BaseVideoController.this.updateActivityState(8);
                        BaseVideoController.this.videoView.showLoading();
                        BaseVideoController.this.startBufferingTimer();
                        BaseVideoController.this.isCompleted = true;
                    }
                }
            });
        }

        @Override
        public void onRenderStart(VideoPlayer videoPlayer, long j2) {
            LogUtils.debug(StringHelper.getString(""), StringHelper.getString(""));
            BaseVideoController.this.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (BaseVideoController.this.videoView != null) {
                        BaseVideoController.this.updateActivityState(0);
                        BaseVideoController.this.videoView.hideLoading();
                        BaseVideoController.this.mainHandler.removeCallbacks(BaseVideoController.this.hideControlsTask);
                        BaseVideoController.this.isCompleted = false;
                    }
                }
            });
            BaseVideoController.this.pauseAt(j2, false);
            BaseVideoController.this.playStartTime = System.currentTimeMillis();
            BaseVideoController.this.reportFirstFrame();
            if (BaseVideoController.this.playbackCallback != null) {
                BaseVideoController.this.playbackCallback.onPrepared();
            }
        }

        @Override
        public void onProgressUpdate(final VideoPlayer videoPlayer, final long j2, final long j3) {
            if (Math.abs(j2 - BaseVideoController.this.currentPosition) < 50L) {
                return;
            }
            LogUtils.debug(StringHelper.getString(""), new Object[]{StringHelper.getString(""), Long.valueOf(j2), StringHelper.getString(""), Long.valueOf(j3)});
            BaseVideoController.this.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (BaseVideoController.this.progressListener != null) {
                        BaseVideoController.this.progressListener.onProgress(j2, j3);
                    }
                    BaseVideoController.this.updateProgress(j2, j3);
                    // Long videos in this mode end once a minute has been played
                    if (BaseVideoController.this.adModel.getLongVideoMode() == 2 && j3 > 60000L && j2 >= 60000L && !BaseVideoController.this.looping) {
                        BaseVideoController.this.looping = true;
                        videoPlayer.stop();
                        BaseVideoController.this.handleComplete(false);
                    }
                }
            });
        }

        @Override
        public void onError(final VideoPlayer videoPlayer, final VideoError videoError) {
            if (videoError == null) {
                return;
            }
            LogUtils.debug(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(videoError.getCode()).append(StringHelper.getString("")).append(videoError.getMessage()).toString());
            BaseVideoController.this.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    int d2 = videoError.getCode();
                    if (d2 == 308) {
                        VideoPlayer currentPlayer = BaseVideoController.this.player;
                        if (currentPlayer != null) {
                            VideoPlayer sourcePlayer = videoPlayer;
                            // Errors from a previous player instance in these states are ignored
                            if (currentPlayer != sourcePlayer && sourcePlayer instanceof DefaultVideoPlayer) {
                                int state = ((DefaultVideoPlayer) sourcePlayer).getState();
                                if (state == 200 || state == 203) {
                                    LogUtils.warn(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(d2).append(StringHelper.getString("")).append(state).toString());
                                    return;
                                }
                            }
                        }
                    }
                    int hc = videoError.getExtraCode();
                    String b = videoError.getMessage();
                    BaseVideoController.this.reportEvent(d2, hc, b, null);
                    BaseVideoController.this.mainHandler.removeCallbacks(BaseVideoController.this.hideControlsTask);
                    if (BaseVideoController.this.videoView != null) {
                        BaseVideoController.this.updateActivityState(0);
                        BaseVideoController.this.videoView.hideLoading();
                    }
                    if (BaseVideoController.this.progressListener2 != null) {
                        BaseVideoController.this.progressListener2.onError(BaseVideoController.this.playDuration, PlayerUtils.percent(BaseVideoController.this.currentPosition, BaseVideoController.this.videoDuration));
                    }
                    if (BaseVideoController.this.playbackCallback != null) {
                        BaseVideoController.this.playbackCallback.onError(d2, videoError.getMessage());
                    }
                }
            });
            BaseVideoController.this.buildReportObject(videoError.getCode(), videoError.getMessage());
        }

        @Override
        public void onPlayLog(VideoPlayer videoPlayer, JSONObject jSONObject, String str) {
            if (SdkSettings2.getInstance().isVideoLogEnabled()) {
                jSONObject.optString(StringHelper.getString(""));
                jSONObject.optString(StringHelper.getString(""));
                jSONObject.optString(StringHelper.getString(""));
                jSONObject.optString(StringHelper.getString(""));
                jSONObject.optString(StringHelper.getString(""));
                jSONObject.optString(StringHelper.getString(""));
                jSONObject.optString(StringHelper.getString(""));
                jSONObject.optString(StringHelper.getString(""));
                jSONObject.optLong(StringHelper.getString(""));
                jSONObject.optLong(StringHelper.getString(""));
            }
            EventLogger.reportWithContext(BaseVideoController.this.contextRef.get(), BaseVideoController.this.adModel, BaseVideoController.this.requestId, StringHelper.getString(""), jSONObject);
        }

        @Override
        public void onSeekComplete(VideoPlayer videoPlayer, boolean z) {
            LogUtils.debug(StringHelper.getString(""), StringHelper.getString(""));
            BaseVideoController.this.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    BaseVideoController.this.mainHandler.removeCallbacks(BaseVideoController.this.hideControlsTask);
                    if (BaseVideoController.this.videoView != null) {
                        BaseVideoController.this.updateActivityState(0);
                        BaseVideoController.this.videoView.hideLoading();
                    }
                }
            });
        }

        @Override
        public void onRelease(VideoPlayer videoPlayer) {
            LogUtils.debug(StringHelper.getString(""), StringHelper.getString(""));
            BaseVideoController.this.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    BaseVideoController.this.mainHandler.removeCallbacks(BaseVideoController.this.hideControlsTask);
                    if (BaseVideoController.this.videoView != null) {
                        BaseVideoController.this.updateActivityState(0);
                        BaseVideoController.this.videoView.hideLoading();
                    }
                }
            });
        }

        @Override
        public void onBufferingUpdate(VideoPlayer videoPlayer, int i2) {
            LogUtils.debug(StringHelper.getString(""), StringHelper.getString(""));
        }
    };
    public int screenOrientation = 1;
    public final NetworkChangeReceiver.Listener networkChangeListener = new NetworkChangeReceiver.Listener() {
        @Override
        public void onNetworkChanged(Context context, Intent intent, boolean z, int i2) {
            BaseVideoController.this.handleOrientationChange(context, i2);
        }
    };
    public boolean isInterrupted = false;
    public long lastProgressTime = 0L;
    public AtomicBoolean isPendingStart = new AtomicBoolean(false);
    public ViewGroup videoContainer;
    public AdStatusListener adStatusListener;
    public final int slotId;
    public final String requestId;

    public abstract int getAdScene();

    public BaseVideoController(Context context, ViewGroup viewGroup, AdModel adModel, AdStatusListener adStatusListener) {
        this.screenOrientation = DeviceUtils.getNetworkType(context);
        this.videoContainer = viewGroup;
        this.contextRef = new WeakReference<>(context);
        this.adModel = adModel;
        this.adStatusListener = adStatusListener;
        initVideoController(context);
        this.slotId = AppEnvUtils.getAdTypeCode(this.adModel);
        this.requestId = AppEnvUtils.getAdStatusString(this.adModel);
    }

    @Override
    public void onSeekEnd(VideoControlView controlView, int i2) {
        if (this.player == null) {
            return;
        }
        seekAndPlay(this.seekTime, isPlayerInState(i2));
    }

    @Override
    public void onVideoAreaClick(VideoControlView controlView, View view, boolean z, boolean z2) {
        if (this.pauseOnClick) {
            pausePlayback();
        }
        if (z && !this.pauseOnClick && !isPlayCompleted()) {
            this.videoView.updatePlayButton(!isPlaying(), false);
            this.videoView.toggleControls(z2, true, false);
        }
        VideoPlayer videoPlayer = this.player;
        if (videoPlayer != null && videoPlayer.isPlaying()) {
            this.videoView.showControls();
            this.videoView.hideOverlay();
            return;
        }
        this.videoView.showControls();
    }

    private void fitVideoToScreen(int i2, int i3) {
        try {
            LogUtils.debug(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(this.adModel.getDisplayMode()).toString());
            if (isPlayerNotReady()) {
                return;
            }
            LogUtils.debug(StringHelper.getString(""), StringHelper.getString(""));
            int[] realScreenSize = ViewUtils.getRealScreenSize(SdkContext.getContext());
            boolean portrait = this.adModel.getOrientation() == 1;
            boolean adjusted = false;
            float screenWidth = realScreenSize[0];
            float screenHeight = realScreenSize[1];
            float videoWidth = i2;
            float videoHeight = i3;
            if (portrait) {
                if (videoWidth > videoHeight) {
                    applyVideoRatio(screenWidth, screenHeight, videoWidth, videoHeight, true);
                    return;
                }
            } else if (videoWidth < videoHeight) {
                applyVideoRatio(screenWidth, screenHeight, videoWidth, videoHeight, false);
                return;
            }
            float videoRatio = videoWidth / videoHeight;
            float screenRatio = screenWidth / screenHeight;
            if (portrait) {
                if (screenRatio < 0.5625F && videoRatio == 0.5625F) {
                    videoWidth = 9.0F * screenHeight / 16.0F;
                    adjusted = true;
                    videoHeight = screenHeight;
                }
            } else if (screenRatio > 1.7777778F && videoRatio == 1.7777778F) {
                videoHeight = 9.0F * screenWidth / 16.0F;
                adjusted = true;
                videoWidth = screenWidth;
            }
            LogUtils.debug(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(videoHeight).append(StringHelper.getString("")).append(videoWidth).toString());
            if (!adjusted) {
                LogUtils.debug(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(screenHeight).append(StringHelper.getString("")).append(screenWidth).toString());
            } else {
                screenWidth = videoWidth;
                screenHeight = videoHeight;
            }
            int width = (int) screenWidth;
            int height = (int) screenHeight;
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
            layoutParams.addRule(13);
            RenderView videoRenderView = getVideoRenderView();
            if (videoRenderView instanceof TextureView || videoRenderView instanceof UpieVideoView) {
                if (videoRenderView instanceof TextureView) {
                    ((TextureView) videoRenderView).setLayoutParams(layoutParams);
                } else {
                    ((UpieVideoView) videoRenderView).setLayoutParams(layoutParams);
                }
                ViewGroup.LayoutParams layoutParams2 = this.videoContainer.getLayoutParams();
                if (layoutParams2 != null) {
                    layoutParams2.height = height;
                    layoutParams2.width = width;
                    this.videoContainer.setLayoutParams(layoutParams2);
                }
            }
        } catch (Throwable th) {
            LogUtils.error(StringHelper.getString(""), StringHelper.getString(""), th);
        }
    }

    private void resizeVideoView(int i2, int i3) {
        try {
            if (this.contextRef == null || this.contextRef.get() == null || getVideoRenderView() == null || this.player == null || this.adModel == null) {
                return;
            }
            int[] realScreenSize = ViewUtils.getRealScreenSize(SdkContext.getContext());
            boolean z = this.adModel.getOrientation() == 1;
            float f2 = realScreenSize[0];
            float f3 = realScreenSize[1];
            float videoWidth = i2;
            float videoHeight = i3;
            if (z) {
                if (videoWidth > videoHeight) {
                    applyVideoRatio(f2, f3, videoWidth, videoHeight, true);
                    return;
                } else {
                    f3 = videoHeight * f2 / videoWidth;
                }
            } else if (videoWidth < videoHeight) {
                applyVideoRatio(f2, f3, videoWidth, videoHeight, false);
                return;
            } else {
                f2 = videoWidth * f3 / videoHeight;
            }
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) f2, (int) f3);
            layoutParams.addRule(13);
            if (this.videoContainer == null) {
                return;
            }
            RenderView videoRenderView = getVideoRenderView();
            if (videoRenderView instanceof TextureView) {
                ((TextureView) videoRenderView).setLayoutParams(layoutParams);
            } else if (videoRenderView instanceof UpieVideoView) {
                ((UpieVideoView) videoRenderView).setLayoutParams(layoutParams);
            }
        } catch (Throwable th) {
            LogUtils.error(StringHelper.getString(""), StringHelper.getString(""), th);
        }
    }

    private void fitVideoToContainer(int i2, int i3) {
        boolean z;
        try {
            if (this.contextRef != null && this.contextRef.get() != null && getVideoRenderView() != null && this.player != null && this.adModel != null) {
                if (this.adModel.getOrientation() == 1) {
                    z = true;
                } else {
                    z = false;
                }
                int[] realScreenSize = ViewUtils.getRealScreenSize(SdkContext.getContext());
                applyVideoRatio(realScreenSize[0], realScreenSize[1], i2, i3, z);
            }
        } catch (Throwable unused) {
        }
    }

    private void startPlaybackWithOption(VideoConfig videoConfig) {
        if (videoConfig == null) {
            reportError(StringHelper.getString(""));
            return;
        }
        this.eventTracker = videoConfig;
        final long playedTime = calcPlayedTime(videoConfig);
        if (this.player != null) {
            if (this.adModel != null) {
                videoConfig.setSlotId(String.valueOf(AppEnvUtils.getAdTypeCode(this.adModel)));
            }
            videoConfig.setSource(1);
            this.player.setVideoConfig(videoConfig);
            this.player.setPlayOptions(getPlayOptions());
        }
        this.prepareStartTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(videoConfig.getUrl())) {
            reportError(StringHelper.getString(""));
            return;
        }
        this.videoView.setCoverVisibility(8);
        this.videoView.setCoverVisibility(0);
        postWhenReady(new Runnable() {
            @Override
            public void run() {
                if (BaseVideoController.this.playFlags.isMarked(1)) {
                    BaseVideoController.this.reportError(StringHelper.getString(""));
                    return;
                }
                BaseVideoController.this.playFlags.reset();
                if (!BaseVideoController.this.hasMediaDuration() || !BaseVideoController.this.isNearEnd()) {
                    BaseVideoController.this.reportVideoPlay();
                }
                BaseVideoController.this.prepareStartTime = System.currentTimeMillis();
                BaseVideoController.this.videoView.setPlayState(0);
                if (BaseVideoController.this.player != null && BaseVideoController.this.currentPosition == 0L) {
                    BaseVideoController.this.player.start(true, playedTime, BaseVideoController.this.muted);
                    return;
                }
                if (BaseVideoController.this.player != null) {
                    BaseVideoController.this.player.start(true, BaseVideoController.this.currentPosition, BaseVideoController.this.muted);
                }
            }
        });
    }

    private void scaleVideoToContainer(int i2, int i3) {
        try {
            if (getVideoRenderView() != null && this.player != null && this.videoContainer != null) {
                int width = this.videoContainer.getWidth();
                int height = this.videoContainer.getHeight();
                RelativeLayout.LayoutParams layoutParams = null;
                if (i2 / (width * 1.0f) <= i3 / (height * 1.0f)) {
                    layoutParams = new RelativeLayout.LayoutParams((int) ((height / (i3 * 1.0f)) * i2), (int) height);
                } else {
                    layoutParams = new RelativeLayout.LayoutParams((int) width, (int) ((width / (i2 * 1.0f)) * i3));
                }
                layoutParams.addRule(13);
                RenderView videoRenderView = getVideoRenderView();
                if (videoRenderView instanceof TextureView) {
                    ((TextureView) videoRenderView).setLayoutParams(layoutParams);
                } else if (videoRenderView instanceof UpieVideoView) {
                    ((UpieVideoView) videoRenderView).setLayoutParams(layoutParams);
                }
            }
        } catch (Throwable th) {
            LogUtils.error(StringHelper.getString(""), StringHelper.getString(""), th);
        }
    }

    public boolean hasAdjustedLayout() {
        return this.isLayoutAdjusted;
    }

    private void buildReportObject(int i2, String str) {
        String playerInfo;
        if (!LiveMetricsHelper.isLiveAd(this.adModel)) {
            return;
        }
        int v = getAdScene();
        if (v == 1) {
            playerInfo = VideoReporter.getPlayerInfo(this.videoView);
            EventLogger.reportIntStringsEvent(this.adModel, StringHelper.getString(""), i2, str, playerInfo);
        } else if (v == 2) {
            playerInfo = VideoReporter.getPlayerInfo(this.videoView);
            EventLogger.reportIntStringsEvent(this.adModel, StringHelper.getString(""), i2, str, playerInfo);
        }
    }

    @SuppressLint({"InflateParams"})
    private void initVideoController(Context context) {
        EnumSet<VideoControlView.Feature> noneOf = EnumSet.noneOf(VideoControlView.Feature.class);
        noneOf.add(VideoControlView.Feature.HIDE_CLOSE_BUTTON);
        noneOf.add(VideoControlView.Feature.HIDE_FULLSCREEN_BUTTON);
        this.videoView = new NativeVideoView(context.getApplicationContext(), new LayoutVideoPlayLayoutForLive(context), true, noneOf, this.adModel, this, this.adStatusListener);
        this.videoView.setControlCallback((VideoControlCallback) this);
    }

    private void handleOrientationChange(Context context, int i2) {
        if (!hasContext()) {
            return;
        }
        if (this.screenOrientation == i2) {
            return;
        }
        if (!this.isStopped) {
            ThreadUtils.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    BaseVideoController.this.switchNetworkPlayback(2);
                }
            });
        }
        this.screenOrientation = i2;
    }

    private boolean switchNetworkPlayback(int i2) {
        int networkType = DeviceUtils.getNetworkType(SdkContext.getContext());
        if (networkType != 4 && networkType != 0) {
            pausePlayback();
            this.pausedByNetwork = true;
            this.isStopped = false;
            if (this.videoView != null && this.adModel != null) {
                return this.videoView.showNetworkAlert(i2, VideoPlayInfo.getVideoSize(this.adModel), true);
            }
        } else if (networkType == 4) {
            this.pausedByNetwork = false;
            if (this.videoView != null) {
                this.videoView.hideNetworkAlert();
            }
        }
        return true;
    }

    private void handlePlayRequest(boolean z) {
        if (this.playFlags.isMarked(64) && !hasCompleted() && !isWithinLoopLimit()) {
            return;
        }
        this.playFlags.mark(64);
        if (hasMediaDuration() && this.adModel != null) {
            if (z) {
                reportPlayPause();
                if (this.adModel.getEndAction() != 8) {
                    this.playFlags.reset();
                    reportVideoPlay();
                    pauseAt(0L, true);
                }
            } else {
                long j2 = this.videoDuration;
                updateProgress(j2, j2);
                this.currentPosition = this.videoDuration;
                this.maxPosition = this.currentPosition;
            }
        } else {
            long j3 = this.videoDuration;
            updateProgress(j3, j3);
            this.currentPosition = this.videoDuration;
            this.maxPosition = this.currentPosition;
            reportPlayPause();
        }
    }

    private boolean isPlayerInState(int i2) {
        return this.videoView.isState(i2);
    }

    private void updateProgress(long j2, long j3) {
        this.currentPosition = j2;
        this.videoDuration = j3;
        this.videoView.updateProgress(j2, j3);
        int percent = PlayerUtils.percent(j2, j3);
        if (!hasCompleted() && !isWithinLoopLimit()) {
            this.videoView.setProgressPercent(percent);
        } else {
            this.videoView.setProgressPercent(100);
        }
        handleProgressTick(j2, j3);
        try {
            if (this.progressListener2 != null) {
                this.progressListener2.onProgressUpdate(j2, j3);
            }
            if (this.playbackCallback != null) {
                this.playbackCallback.onProgress(j2, j3);
            }
        } catch (Throwable th) {
            LogUtils.error(StringHelper.getString(""), StringHelper.getString(""), th);
        }
    }

    private void seekAndPlay(long j2, boolean z) {
        if (this.player == null) {
            return;
        }
        if (z) {
            resetPlayer();
        }
        this.player.seekTo(j2);
    }

    private void resetPlayer() {
        if (this.videoView != null) {
            this.videoView.setPlayState(0);
            this.videoView.setControlState(false, false);
            this.videoView.setControlsVisible(false);
            this.videoView.hideOverlay();
            updateActivityState(8);
            this.videoView.resetView();
        }
    }

    public void updateActivityState(int i2) {
        if (this.contextRef == null || !LiveMetricsHelper.isLiveAd(this.adModel) || this.contextRef.get() == null || !(this.contextRef.get() instanceof VideoVisibilityHost)) {
            return;
        }
        ((VideoVisibilityHost) this.contextRef.get()).onVideoVisibilityChanged(i2 == 0);
    }

    public boolean isDefaultScale() {
        AdModel adModel = this.adModel;
        return adModel == null || adModel.getDisplayPercent() == 100.0f;
    }

    public void adjustVideoSize() {
        this.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!AdExtra.isCustomLayout(BaseVideoController.this.adModel) && BaseVideoController.this.isDefaultScale()) {
                    if (LiveMetricsHelper.isLiveAd(BaseVideoController.this.adModel) && BaseVideoController.this.adModel.getOrientation() == 2 && BaseVideoController.this.isDefaultScale()) {
                        return;
                    }
                    if (BaseVideoController.this.isDefaultScale()) {
                        if (BaseVideoController.this.adModel != null && BaseVideoController.this.adModel.getVideoFillMode() == 0) {
                            BaseVideoController.this.fitVideoToContainer(BaseVideoController.this.playPosition, BaseVideoController.this.retryCount);
                            return;
                        }
                        if (BaseVideoController.this.adModel != null && BaseVideoController.this.adModel.getVideoFillMode() == 2) {
                            BaseVideoController.this.resizeVideoView(BaseVideoController.this.playPosition, BaseVideoController.this.retryCount);
                            return;
                        }
                        BaseVideoController.this.fitVideoToScreen(BaseVideoController.this.playPosition, BaseVideoController.this.retryCount);
                        return;
                    }
                    BaseVideoController.this.scaleVideoToContainer(BaseVideoController.this.playPosition, BaseVideoController.this.retryCount);
                    return;
                }
                BaseVideoController.this.scaleVideoToContainer(BaseVideoController.this.playPosition, BaseVideoController.this.retryCount);
            }
        });
    }

    public boolean isPlaying() {
        VideoPlayer videoPlayer = this.player;
        return videoPlayer != null && videoPlayer.isPlaying();
    }

    @Override
    public void onMuteChanged(boolean z) {
    }

    @Override
    public boolean isBelowLoopLimit() {
        if (!AdTypeChecker.isLoopVideo(this.adModel)) {
            return super.isWithinLoopLimit();
        }
        double h = VideoPlayInfo.getLoopConfig(this.adModel).getMaxCount();
        return this.playCount.get() < h;
    }

    @Override
    public boolean hasCompleted() {
        return this.pauseCount.get() > 0;
    }

    @Override
    public boolean isWithinLoopLimit() {
        if (!AdTypeChecker.isLoopVideo(this.adModel)) {
            return super.isWithinLoopLimit();
        }
        double h = VideoPlayInfo.getLoopConfig(this.adModel).getMaxCount();
        return this.playCount.get() <= h;
    }

    public int getPlayCount() {
        return (AdTypeChecker.isLoopVideo(this.adModel) ? this.playCount : this.pauseCount).get();
    }

    public void reportReplay() {
        if (this.adModel != null) {
            String s = AppEnvUtils.getAdStatusString(this.adModel);
            EventLogger.reportWithCallback(this.adModel, s, StringHelper.getString(""), new JsonCallback() {
                @Override
                public void call(JSONObject jSONObject) throws JSONException {
                    JSONObject jSONObject2 = new JSONObject();
                    if (AdTypeChecker.isLoopVideo(BaseVideoController.this.adModel)) {
                        jSONObject2.put(StringHelper.getString(""), 1);
                    }
                    if (BaseVideoController.this.eventTracker != null) {
                        VideoInfo b = BaseVideoController.this.eventTracker.getVideoInfo();
                        if (b != null && b.getBitrate() > 0.0d) {
                            jSONObject2.put(StringHelper.getString(""), b.getBitrate());
                        }
                    }
                    jSONObject.put(StringHelper.getString(""), jSONObject2.toString());
                }
            });
        }
    }

    public boolean isNearEnd() {
        boolean b = hasCompleted();
        if (b && getPlayCount() < 2) {
            long k2 = getVideoDuration() - 400L;
            if (this.lastProgressTime >= k2) {
                return true;
            }
            return false;
        }
        return b;
    }

    public boolean isPlayCompleted() {
        return this.player.isCompleted();
    }

    public boolean hasPendingStart() {
        return this.isPendingStart.get();
    }

    public long updatePlayedTime(long j2) {
        long k2 = getVideoDuration();
        long mediaDuration = getMediaDuration();
        long played = k2 * getPlayCount() + (j2 - mediaDuration);
        if (played < this.lastProgressTime) {
            return this.lastProgressTime;
        }
        this.lastProgressTime = played;
        return played;
    }

    public long getLastProgressTime() {
        return this.lastProgressTime;
    }

    public boolean isPlayFinished() {
        if (hasMediaDuration()) {
            return isNearEnd();
        }
        return hasCompleted();
    }

    public void reportFirstFrame() {
        if (!LiveMetricsHelper.isLiveAd(this.adModel)) {
            return;
        }
        int v = getAdScene();
        boolean marked = this.playFlags.isMarked(1024);
        long markTime = this.playFlags.getMarkTime(1);
        if (marked) {
            return;
        }
        this.playFlags.mark(1024);
        if (v == 1) {
            EventLogger.reportLongStringEvent(this.adModel, StringHelper.getString(""), System.currentTimeMillis() - markTime, VideoReporter.getPlayerInfo(this.videoView));
        } else if (v == 2) {
            EventLogger.reportLongStringEvent(this.adModel, StringHelper.getString(""), System.currentTimeMillis() - markTime, VideoReporter.getPlayerInfo(this.videoView));
        }
    }

    public void reportCompleteIfNeeded() {
        if (this.playFlags.isMarked(64) && !hasCompleted() && !isWithinLoopLimit()) {
            return;
        }
        if (!this.playFlags.isMarked(2) && !AdTypeChecker.isLoopVideo(this.adModel)) {
            return;
        }
        reportPlayComplete();
    }

    public void startBufferingTimer() {
        int i2;
        int v = getAdScene();
        if (v != 2 && v != 1 && v != 5) {
            if (v == 3) {
                i2 = SdkContext.getSettings().getBufferTimeoutMs(String.valueOf(this.slotId));
            } else {
                i2 = 5;
            }
        } else {
            i2 = SdkContext.getSettings().getBufferTimeoutSeconds() * 1000;
        }
        this.mainHandler.removeCallbacks(this.hideControlsTask);
        this.mainHandler.postDelayed(this.hideControlsTask, i2);
    }

    @Override
    public void onSeekStart(VideoControlView controlView, int i2) {
        if (this.videoView != null) {
            this.videoView.showControls();
        }
    }

    @Override
    public void onFullScreenClick(VideoControlView controlView, View view) {
        toggleFullScreen(controlView, view, false, false);
    }

    public void toggleFullScreen(VideoControlView controlView, View view, boolean z, boolean z2) {
        if (!hasContext()) {
            return;
        }
        setFullScreen(!this.fullScreen);
        if (this.contextRef.get() instanceof Activity) {
            FullScreenListener fullScreenListener = null;
            if (this.fullScreen) {
                setScreenOrientation(z ? 8 : 0);
                if (this.videoView != null) {
                    this.videoView.enterFullScreen(this.videoContainer);
                    this.videoView.setControlsVisible(false);
                }
            } else {
                setScreenOrientation(1);
                if (this.videoView != null) {
                    this.videoView.exitFullScreen(this.videoContainer);
                    this.videoView.setControlsVisible(false);
                }
            }
            if (this.playerListenerRef != null) {
                fullScreenListener = this.playerListenerRef.get();
            }
            if (fullScreenListener != null) {
                fullScreenListener.onFullScreenChanged(this.fullScreen);
            }
        }
    }

    public void setScreenOrientation(int i2) {
        if (!hasContext()) {
            return;
        }
        boolean landscape = i2 == 0 || i2 == 8;
        Context context = this.contextRef.get();
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        try {
            activity.setRequestedOrientation(i2);
        } catch (Throwable unused) {
        }
        if (!landscape) {
            activity.getWindow().setFlags(1024, 1024);
            return;
        }
        activity.getWindow().clearFlags(1024);
    }

    @Override
    public void onExtraClick(VideoControlView controlView, View view) {
    }

    @Override
    public void onPlayPauseClick(VideoControlView controlView, View view) {
        if (this.player != null && hasContext()) {
            if (this.player.isPlaying()) {
                pausePlayback();
                this.videoView.updatePlayButton(true, false);
                this.videoView.showControls();
            } else if (!this.player.isPaused()) {
                if (this.videoView != null) {
                    this.videoView.attachTo(this.videoContainer);
                }
                playFrom(this.currentPosition);
                if (this.videoView != null) {
                    this.videoView.updatePlayButton(false, false);
                }
            } else {
                resume();
                if (this.videoView != null) {
                    this.videoView.updatePlayButton(false, false);
                }
            }
        }
    }

    @Override
    public void onCloseClick(VideoControlView controlView, View view) {
        if (this.videoView != null) {
            this.videoView.release();
        }
        reportPlayOver(1);
        closeVideo(true, 3);
    }

    @Override
    public void onBackClick(VideoControlView controlView, View view) {
        if (this.fullScreen) {
            setFullScreen(false);
            if (this.videoView != null) {
                this.videoView.exitFullScreen(this.videoContainer);
            }
            setScreenOrientation(1);
            return;
        }
        reportPlayOver(1);
        closeVideo(true, 3);
    }

    @Override
    public void reportPlayOver(int i2) {
        String playerInfo;
        if (!LiveMetricsHelper.isLiveAd(this.adModel)) {
            return;
        }
        int v = getAdScene();
        long currentTimeMillis = System.currentTimeMillis() - this.playStartTime;
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.putOpt(StringHelper.getString(""), i2);
            jSONObject.putOpt(StringHelper.getString(""), getBufferCount());
            jSONObject.putOpt(StringHelper.getString(""), getBufferDuration());
        } catch (Exception e) {
            LogUtils.debug(e);
        }
        if (!this.playFlags.isMarked(512)) {
            this.playFlags.mark(512);
            if (v == 1) {
                playerInfo = VideoReporter.getPlayerInfo(this.videoView);
                EventLogger.reportLongJsonEvent(this.adModel, StringHelper.getString(""), currentTimeMillis, jSONObject, playerInfo);
            } else if (v == 2) {
                playerInfo = VideoReporter.getPlayerInfo(this.videoView);
                EventLogger.reportLongJsonEvent(this.adModel, StringHelper.getString(""), currentTimeMillis, jSONObject, playerInfo);
            }
        }
        if (LiveMetricsHelper.isLiveAd(this.adModel)) {
            if (EventReporter.getInstance().isEnabled(this.adModel)) {
                EventReporter.getInstance().report(StringHelper.getString(""), this.adModel, currentTimeMillis);
                return;
            }
            LiveMetricsHelper.report(StringHelper.getString(""), this.adModel, currentTimeMillis);
        }
    }

    @Override
    public void setActionListener(VideoActionListener actionListener) {
    }

    private void handleProgressTick(long j2, long j3) {
        if (hasMediaDuration()) {
            final int endAction = this.adModel.getEndAction();
            if (isEndState(endAction)) {
                long mediaDuration = getMediaDuration();
                if (isPlayFinished() && j2 >= mediaDuration - 200L && this.isPendingStart.get() && Math.abs(j2 - j3) > 200L) {
                    this.isPendingStart.set(false);
                    this.mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            BaseVideoController.this.handleComplete(true);
                            if (endAction == 8) {
                                BaseVideoController.this.getPlayer().stop();
                            }
                        }
                    });
                }
            }
        }
        updatePlayedTime(j2);
    }

    private void applyVideoRatio(float f, float f1, float f2, float f3, boolean z) {
        try {
            if (f2 <= 0.0F || f3 <= 0.0F) {
                f2 = VideoPlayInfo.getVideoWidth(this.adModel);
                f3 = VideoPlayInfo.getVideoHeight(this.adModel);
            }
            if (!(f3 <= 0.0F) && !(f2 <= 0.0F)) {
                RelativeLayout.LayoutParams layoutParams;
                if (z) {
                    if (f2 < f3) {
                        return;
                    }
                    layoutParams = new RelativeLayout.LayoutParams((int) f, (int) (f3 * f / f2));
                } else {
                    if (f2 > f3) {
                        return;
                    }
                    layoutParams = new RelativeLayout.LayoutParams((int) (f2 * f1 / f3), (int) f1);
                }
                layoutParams.addRule(13);
                RenderView videoRenderView = getVideoRenderView();
                if (videoRenderView instanceof TextureView) {
                    ((TextureView) videoRenderView).setLayoutParams(layoutParams);
                } else if (videoRenderView instanceof UpieVideoView) {
                    ((UpieVideoView) videoRenderView).setLayoutParams(layoutParams);
                }
                this.isLayoutAdjusted = true;
            }
        } catch (Throwable unused) {
        }
    }

    @Override
    public int getMaxPlayPercent() {
        return PlayerUtils.percent(this.maxPosition, this.videoDuration);
    }

    @Override
    public void closeVideo(boolean z, int i2) {
        reportClose(i2);
        release();
    }

    @Override
    public void playFrom(long j2) {
        this.currentPosition = Math.max(j2, getPlayer().getCurrentPosition());
        this.maxPosition = Math.max(this.maxPosition, getMaxPlayedPosition());
        if (this.videoView != null) {
            this.videoView.resetControls();
        }
        if (this.player != null) {
            this.player.start(false, this.currentPosition, this.muted);
            this.player.seekTo(this.currentPosition);
        }
    }

    @Override
    public void onSeekChanging(VideoControlView controlView, int i2, boolean z) {
        if (!hasContext()) {
            return;
        }
        long j2 = this.videoDuration;
        long target = (long) (i2 * j2 * 1.0F / 100.0F);
        if (j2 > 0L) {
            this.seekTime = (int) target;
        } else {
            this.seekTime = 0L;
        }
        if (this.videoView != null) {
            this.videoView.setSeekPosition(this.seekTime);
        }
    }

    @Override
    public boolean isAutoPlay() {
        return true;
    }

    @Override
    public boolean isCompletedState() {
        return this.isCompleted;
    }

    @Override
    public boolean isMiniPlayer() {
        return false;
    }

    public void handleComplete(boolean z) {
        if (!hasContext()) {
            return;
        }
        if (this.videoView == null) {
            return;
        }
        this.mainHandler.removeCallbacks(this.hideControlsTask);
        updateActivityState(0);
        this.videoView.hideLoading();
        this.playDuration = System.currentTimeMillis() - this.prepareStartTime;
        this.videoView.setCompleted(true);
        if (AppEnvUtils.hasEndCard(this.adModel)) {
            this.videoView.showEndCard(this.adModel, this.contextRef, true);
        } else {
            this.videoView.showReplay();
        }
        handlePlayRequest(z);
        if (!z) {
            this.isPendingStart.set(true);
        }
        if (this.progressListener2 != null) {
            this.progressListener2.onComplete(this.playDuration, PlayerUtils.percent(this.currentPosition, this.videoDuration));
        }
        notifyPlayComplete(z);
        this.playEnded = true;
    }

    private boolean isPlayerNotReady() {
        if (this.contextRef != null && this.contextRef.get() != null && getVideoRenderView() != null && this.player != null) {
            if (this.adModel != null && NativeConfig.getCoverImage(this.adModel) == null && NativeConfig.getLiveInfo(this.adModel) == null && this.adModel.getPlayableType() != 1) {
                return false;
            }
        }
        return true;
    }

    private void notifyPlayComplete(boolean z) {
        if (this.playbackCallback != null && (!hasMediaDuration() || z)) {
            this.playbackCallback.onStart();
        }
    }

    private RenderView getVideoRenderView() {
        if (this.contextRef != null && this.contextRef.get() != null && this.videoView != null) {
            return this.videoView.getRenderView();
        }
        return null;
    }

    private boolean runPendingTasks() {
        VideoError videoError;
        if (ViewMaterialUtils.isMaterialType15(this.adModel)) {
            RenderView videoRenderView = getVideoRenderView();
            if (videoRenderView != null) {
                int adStatusCode = AppEnvUtils.getAdStatusCode(this.adModel);
                DefaultVideoPlayer defaultPlayer = new DefaultVideoPlayer(String.valueOf(adStatusCode));
                VideoConfig videoConfig = VideoPlayInfo.getVideoConfig(this.adModel);
                this.player = new LottieVideoPlayer(videoRenderView, ViewMaterialUtils.createPlayOptions(this.adModel), defaultPlayer, videoConfig);
                return true;
            }
            if (this.playerEventListener != null) {
                videoError = new VideoError(60008, 10005, new StringBuilder(StringHelper.getString("")).append(this.videoView == null).toString());
                this.playerEventListener.onError(null, videoError);
            }
        } else {
            if (!ViewMaterialUtils.isUpieTemplate(this.adModel)) {
                int adStatusCode = AppEnvUtils.getAdStatusCode(this.adModel);
                if (LiveMetricsHelper.isLiveAd(this.adModel)) {
                    this.player = new LiveVideoPlayer(SdkContext.getContext(), isAutoPlay(), (long) VideoPlayInfo.getPreloadSize(this.adModel), SdkContext.getSettings().getLivePlayerConfig(), null);
                    return true;
                }
                this.player = SdkConfig.useMediaPlayer() && this.eventTracker.getPlayerType() == 1
                        ? new MediaVideoPlayer(SdkContext.getContext(), String.valueOf(adStatusCode))
                        : new DefaultVideoPlayer(String.valueOf(adStatusCode));
                return true;
            }
            RenderView videoRenderView = getVideoRenderView();
            if (videoRenderView != null) {
                int adStatusCode = AppEnvUtils.getAdStatusCode(this.adModel);
                VideoPlayer videoPlayer = SdkConfig.useMediaPlayer() && this.eventTracker.getPlayerType() == 1
                        ? new MediaVideoPlayer(SdkContext.getContext(), String.valueOf(adStatusCode))
                        : new DefaultVideoPlayer(String.valueOf(adStatusCode));
                this.player = new LottieWrapperPlayer(videoPlayer, ViewMaterialUtils.createPlayOptions(this.adModel), videoRenderView);
                return true;
            }
            if (this.playerEventListener != null) {
                videoError = new VideoError(60008, 10005, new StringBuilder(StringHelper.getString("")).append(this.videoView == null).toString());
                this.playerEventListener.onError(null, videoError);
            }
        }
        LogUtils.warn(StringHelper.getString(""), StringHelper.getString(""));
        return false;
    }

    @Override
    public void resumeFromPosition() {
        if (this.videoView != null) {
            this.videoView.hideOverlay();
            this.videoView.resetControls();
        }
        if (this.videoView != null) {
            this.videoView.refreshPlayState();
        }
        playFrom(-1L);
    }

    @Override
    public void replayVideo() {
        if (this.player != null) {
            if (!isBelowLoopLimit()) {
                this.pauseCount.getAndAdd(1);
                reportReplay();
            }
            this.playCount.getAndAdd(1);
            if (!hasMediaDuration()) {
                this.playFlags.reset();
                reportVideoPlay();
                pauseAt(0L, true);
            }
            setEndState(false);
            this.player.restart();
        }
    }

    public void pauseAt(long j2, boolean z) {
        if (!this.playFlags.isMarked(2)) {
            this.pausePosition = j2;
            onPlayStarted(z);
            this.isSeekPending = true;
        }
    }

    @Override
    public void resume() {
        if (this.videoView != null) {
            this.videoView.resetControls();
            this.videoView.hideNetworkAlert();
            this.videoView.refreshPlayState();
        }
        LogUtils.debug(StringHelper.getString(""), new Object[]{StringHelper.getString(""), Boolean.valueOf(this.surfaceReady)});
        if (this.player != null) {
            if (this.player.isPaused()) {
                if (!this.surfaceReady) {
                    if ((this.eventTracker != null && this.eventTracker.isPlayable()) || ViewMaterialUtils.isMaterialType15(this.adModel)) {
                        startWithSurface();
                    } else {
                        setSurface(this.pendingSurface);
                    }
                } else {
                    startWithSurface();
                }
                LogUtils.debug(StringHelper.getString(""), new Object[]{StringHelper.getString(""), Boolean.valueOf(this.surfaceReady)});
            } else {
                this.player.start(false, this.currentPosition, this.muted);
            }
        }
        if ((!this.playFlags.isMarked(64) || hasCompleted() || isWithinLoopLimit()) && (this.playFlags.isMarked(2) || AdTypeChecker.isLoopVideo(this.adModel))) {
            reportPlayComplete();
        }
    }

    @Override
    public void pausePlayerOnly() {
        if (this.player != null) {
            this.player.pause();
        }
    }

    @Override
    public void pausePlayback() {
        if (this.player != null) {
            this.player.pause();
        }
        if ((!this.playFlags.isMarked(64) || hasCompleted() || isWithinLoopLimit()) && (this.playFlags.isMarked(2) || AdTypeChecker.isLoopVideo(this.adModel))) {
            reportPause((Map) null);
        }
    }

    @Override
    public int getBufferCount() {
        VideoPlayer videoPlayer = this.player;
        if (videoPlayer == null) {
            return 0;
        }
        return videoPlayer.getBufferCount();
    }

    @Override
    public void pauseWithParams(Map<String, Object> map) {
        if (this.player != null) {
            this.player.pause();
        }
        if ((!this.playFlags.isMarked(64) || hasCompleted() || isWithinLoopLimit()) && (this.playFlags.isMarked(2) || AdTypeChecker.isLoopVideo(this.adModel))) {
            reportPause(map);
        }
    }

    @Override
    public void close() {
        reportClose(-1);
        release();
    }

    @Override
    public void release() {
        if (this.player != null) {
            this.player.release();
            this.player = null;
        }
        if (this.videoView != null) {
            this.videoView.release();
        }
        this.mainHandler.removeCallbacks(this.hideControlsTask);
        this.mainHandler.removeCallbacksAndMessages(null);
        this.progressListener2 = null;
        this.playbackCallback = null;
    }

    @Override
    public boolean playVideo(VideoConfig videoConfig) {
        if (videoConfig == null) {
            reportError(StringHelper.getString(""));
            return false;
        }
        if (this.player != null && this.player.isPaused()) {
            this.player.resume();
            return true;
        }
        this.eventTracker = videoConfig;
        videoConfig.getUrl();
        if (TextUtils.isEmpty(videoConfig.getUrl())) {
            LogUtils.warn(StringHelper.getString(""), StringHelper.getString(""));
            reportError(StringHelper.getString(""));
            return false;
        }
        this.isStreaming = !videoConfig.getUrl().startsWith(StringHelper.getString("")) && !LiveMetricsHelper.isLiveAd(this.adModel);
        this.muted = videoConfig.isMute();
        if (videoConfig.getStartPosition() > 0L) {
            this.currentPosition = videoConfig.getStartPosition();
            this.maxPosition = this.maxPosition > this.currentPosition ? this.maxPosition : this.currentPosition;
        }
        if (this.videoView != null) {
            this.videoView.resetControls();
            updateActivityState(8);
            this.videoView.resetView();
            this.videoView.setVideoInfo(videoConfig.getWidth(), videoConfig.getHeight());
            this.videoView.attachTo(this.videoContainer);
        }
        try {
            if (this.player == null) {
                if (!runPendingTasks()) {
                    reportError(StringHelper.getString(""));
                    return false;
                }
                this.player.setListener(this.playerEventListener);
            }
            resetPlayState();
            this.playDuration = 0L;
            startPlaybackWithOption(videoConfig);
            return true;
        } catch (Throwable th) {
            reportError(th.getMessage());
            LogUtils.warn(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(th.getMessage()).toString());
            return false;
        }
    }

    @Override
    public void setVideoConfig(VideoConfig videoConfig) {
        this.eventTracker = videoConfig;
    }

    @Override
    public void setVideoStateListener(VideoStateListener videoStateListener) {
        this.progressListener2 = videoStateListener;
    }

    @Override
    public void setFullScreenListener(FullScreenListener fullScreenListener) {
        this.playerListenerRef = new WeakReference<>(fullScreenListener);
    }

    @Override
    public void onNetworkAlertAction(NetworkAlertView.Action action, String str) {
        switch (action) {
            case PAUSE:
                pausePlayback();
                return;
            case CLOSE:
                closeVideo(true, 3);
                return;
            case CONTINUE:
                resume();
                this.pausedByNetwork = false;
                this.isStopped = true;
                break;
            default:
                break;
        }
    }

    @Override
    public void setExtraParams(Map<String, Object> map) {
        this.extraParams = map;
    }

    public void setPlaybackCallback(PlaybackCallback playbackCallback) {
        this.playbackCallback = playbackCallback;
    }

    @Override
    public void setAudioEnabled(boolean z) {
        this.isAudioEnabled = z;
    }

    @Override
    public Map<String, Object> getVideoParams() {
        HashMap hashMap = new HashMap();
        Map<String, Object> extraParams = this.extraParams;
        if (extraParams != null) {
            for (Map.Entry<String, Object> entry : extraParams.entrySet()) {
                hashMap.put(entry.getKey(), entry.getValue());
            }
        }
        for (Map.Entry entry2 : AppEnvUtils.buildVideoParams(this.pausePosition, this.adModel, getPlayer()).entrySet()) {
            hashMap.put(entry2.getKey(), entry2.getValue());
        }
        return hashMap;
    }

    public interface PlaybackCallback {
        void onError(int i2, String str);

        void onPlayEnd();

        void onPrepared();

        void onProgress(long j2, long j3);

        void onStart();
    }
}
