/*
 * An abstract controller for ad video playback. The constructor builds a NativeVideoView, and
 * `playVideo` creates a player through `runPendingTasks` (a Lottie, live, media or default
 * player), attaches `playerEventListener`, then defers the actual start through
 * `startPlaybackWithOption`. Player callbacks post their view work onto `mainHandler`, where they
 * drive loading indicators, a buffering watchdog, progress and completion. Shared state includes
 * `playFlags` bit marks that gate one-shot reports, the `pauseCount` and `playCount` replay
 * counters, and `currentPosition`, `maxPosition` and `videoDuration`. Subclasses supply
 * `getAdScene`, which selects the scene-specific events and the buffering timeout. `release` ends
 * use by nulling the player and clearing every pending handler post.
 */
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

/**
 * Subclasses only need `getAdScene`. Player state such as `player`, `videoView`, `mainHandler`,
 * `playFlags` and `currentPosition` is inherited from the same-named base controller in the parent
 * package.
 */
public abstract class BaseVideoController extends com.bytedance.sdk.openadsdk.core.video.controller.BaseVideoController {
    /**
     * Optional owner callback that receives error, buffering timeout, render start, progress and
     * completion notifications. `release` sets it to null, so late player callbacks reach nobody.
     */
    public PlaybackCallback playbackCallback;
    /**
     * Holds the video width last reported by `onVideoSizeChanged`. `adjustVideoSize` passes it as
     * the source width to every sizing routine.
     */
    public int playPosition;
    /**
     * Set through `setVideoStateListener` and cleared by `release`. Every use is null-checked
     * because player callbacks can arrive after release.
     */
    public VideoStateListener progressListener2;
    /**
     * Kept weakly, so the controller does not keep a full-screen listener alive after its owner
     * goes away.
     */
    public WeakReference<FullScreenListener> playerListenerRef;
    /**
     * Stamped when the first frame renders. `reportPlayOver` reports the time elapsed since this
     * moment.
     */
    public long playStartTime;
    /**
     * Computed by `onSeekChanging` from the bar percentage and consumed by `onSeekEnd` as the seek
     * target.
     */
    public long seekTime;
    /**
     * Holds the video height last reported by `onVideoSizeChanged`. It is used together with
     * `playPosition` as the source height.
     */
    public int retryCount;
    /**
     * Duration from the most recent progress update. Percentages and `handlePlayRequest`'s
     * jump-to-end use it, so it stays 0 until progress arrives.
     */
    public long videoDuration;
    /**
     * Position stored by `pauseAt` when the play-start step runs. `getVideoParams` passes it to
     * `buildVideoParams`.
     */
    public long pausePosition = 0L;
    public boolean isStreaming = false;
    public boolean isSeekPending = false;
    public Map<String, Object> extraParams = null;
    /**
     * Incremented by `replayVideo` only once the loop limit is reached. A non-zero value is what
     * `hasCompleted` treats as completion.
     */
    public final AtomicInteger pauseCount = new AtomicInteger(0);
    /**
     * Incremented on every `replayVideo`. Loop-video limit checks and `getPlayCount` read it.
     */
    public final AtomicInteger playCount = new AtomicInteger(0);
    /**
     * Reset before and inside the deferred start. `handleComplete` subtracts it from the current
     * time to get `playDuration`.
     */
    public long prepareStartTime = 0L;
    public long playDuration = 0L;
    /**
     * Buffering watchdog. `startBufferingTimer` posts it, and buffering end, render start, seek
     * completion, player release, errors, completion and controller release cancel it. If it runs,
     * the state listener gets `onBufferingTimeout` and the playback callback gets `onPlayEnd`.
     */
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
    /**
     * True after the user chooses CONTINUE on the network alert. While it is true,
     * `handleOrientationChange` no longer schedules a network-driven pause.
     * `switchNetworkPlayback` sets it back to false when it pauses.
     */
    public boolean isStopped = false;
    /**
     * True while the player is buffering, set in `onBufferingStart`. It is cleared by buffering
     * end and render start, and `isCompletedState` exposes it.
     */
    public boolean isCompleted = false;
    public boolean isAudioEnabled = true;
    /**
     * Set once `applyVideoRatio` has applied layout params to the render view. Other sizing paths
     * leave it unchanged.
     */
    public boolean isLayoutAdjusted = false;
    /**
     * Player callbacks only log, store values or report. Anything that touches the view is posted
     * to `mainHandler` rather than run in the callback itself.
     */
    public VideoPlayer.Listener playerEventListener = new VideoPlayer.Listener() {
        @Override
        public void onPrepared(VideoPlayer videoPlayer) {
            LogUtils.debug(StringHelper.getString(""), StringHelper.getString(""));
        }

        @Override
        public void onCompletion(VideoPlayer videoPlayer) {
            LogUtils.debug(StringHelper.getString(""), StringHelper.getString(""));
            // Completion posts `handleComplete(false)`. The play-over and close reports with
            // reason 4 run immediately in the callback, before the posted completion executes.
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
        public void onBufferingEnd(VideoPlayer videoPlayer, int what) {
            LogUtils.debug(StringHelper.getString(""), StringHelper.getString(""));
            BaseVideoController.this.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (BaseVideoController.this.videoView != null) {
                        // Playback has resumed, so the host is told the video is visible, the
                        // spinner is hidden and the pending buffering watchdog is cancelled.
                        BaseVideoController.this.updateActivityState(View.VISIBLE);
                        BaseVideoController.this.videoView.hideLoading();
                        BaseVideoController.this.mainHandler.removeCallbacks(BaseVideoController.this.hideControlsTask);
                        BaseVideoController.this.isCompleted = false;
                    }
                }
            });
        }

        @Override
        public void onVideoSizeChanged(VideoPlayer videoPlayer, int width, int height) {
            LogUtils.debug(StringHelper.getString(""), StringHelper.getString(""));
            // Width and height are stored in `playPosition` and `retryCount`. `adjustVideoSize`
            // then posts the layout pass that reads them.
            BaseVideoController.this.playPosition = width;
            BaseVideoController.this.retryCount = height;
            BaseVideoController.this.adjustVideoSize();
        }

        @Override
        public void onBufferingStart(VideoPlayer videoPlayer, int what, int extra, int position) {
            LogUtils.debug(StringHelper.getString(""), StringHelper.getString(""));
            BaseVideoController.this.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (BaseVideoController.this.videoView != null) {
                        BaseVideoController.this.updateActivityState(View.GONE);
                        BaseVideoController.this.videoView.showLoading();
                        // Arms the watchdog. If neither buffering end nor render start arrives
                        // within the scene's timeout, `hideControlsTask` fires.
                        BaseVideoController.this.startBufferingTimer();
                        BaseVideoController.this.isCompleted = true;
                    }
                }
            });
        }

        @Override
        public void onRenderStart(VideoPlayer videoPlayer, long elapsed) {
            LogUtils.debug(StringHelper.getString(""), StringHelper.getString(""));
            BaseVideoController.this.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (BaseVideoController.this.videoView != null) {
                        BaseVideoController.this.updateActivityState(View.VISIBLE);
                        BaseVideoController.this.videoView.hideLoading();
                        BaseVideoController.this.mainHandler.removeCallbacks(BaseVideoController.this.hideControlsTask);
                        BaseVideoController.this.isCompleted = false;
                    }
                }
            });
            // `pauseAt` only acts while flag 2 is unmarked. It records the render-start elapsed
            // value as `pausePosition` and runs the play-start step, which is not replaying.
            BaseVideoController.this.pauseAt(elapsed, false);
            BaseVideoController.this.playStartTime = System.currentTimeMillis();
            // The first-frame report is one-shot because of the 1024 flag, so later render starts
            // do not report again.
            BaseVideoController.this.reportFirstFrame();
            if (BaseVideoController.this.playbackCallback != null) {
                BaseVideoController.this.playbackCallback.onPrepared();
            }
        }

        @Override
        public void onProgressUpdate(final VideoPlayer videoPlayer, final long position, final long duration) {
            // Throttles updates closer than 50 ms to `currentPosition`. With `currentPosition` at
            // 1000, an update at 1030 is dropped and one at 1060 is processed. `currentPosition`
            // changes only inside the posted runnable, so several queued updates can pass this
            // check against the same old value.
            if (Math.abs(position - BaseVideoController.this.currentPosition) < 50L) {
                return;
            }
            LogUtils.debug(StringHelper.getString(""), new Object[]{StringHelper.getString(""), Long.valueOf(position), StringHelper.getString(""), Long.valueOf(duration)});
            BaseVideoController.this.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (BaseVideoController.this.progressListener != null) {
                        BaseVideoController.this.progressListener.onProgress(position, duration);
                    }
                    BaseVideoController.this.updateProgress(position, duration);
                    // Long videos in this mode end once a minute has been played
                    if (BaseVideoController.this.adModel.getLongVideoMode() == 2 && duration > 60000L && position >= 60000L && !BaseVideoController.this.looping) {
                        // `looping` is set before stopping, so the cutoff runs once. With a 90000
                        // ms video, an update at 60010 stops playback, and a later queued update
                        // at 60500 sees `looping` true and does nothing.
                        BaseVideoController.this.looping = true;
                        videoPlayer.stop();
                        BaseVideoController.this.handleComplete(false);
                    }
                }
            });
        }

        @Override
        public void onError(final VideoPlayer videoPlayer, final VideoError videoError) {
            // A null error is dropped entirely. No report, UI reset or callback happens.
            if (videoError == null) {
                return;
            }
            LogUtils.debug(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(videoError.getCode()).append(StringHelper.getString("")).append(videoError.getMessage()).toString());
            BaseVideoController.this.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    int errorCode = videoError.getCode();
                    // Only code 308 goes through the stale-player check below. Every other code
                    // continues straight to reporting and UI reset.
                    if (errorCode == 308) {
                        VideoPlayer currentPlayer = BaseVideoController.this.player;
                        if (currentPlayer != null) {
                            VideoPlayer sourcePlayer = videoPlayer;
                            // Errors from a previous player instance in these states are ignored
                            if (currentPlayer != sourcePlayer && sourcePlayer instanceof DefaultVideoPlayer) {
                                int state = ((DefaultVideoPlayer) sourcePlayer).getState();
                                if (state == 200 || state == 203) {
                                    LogUtils.warn(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(errorCode).append(StringHelper.getString("")).append(state).toString());
                                    return;
                                }
                            }
                        }
                    }
                    int extraCode = videoError.getExtraCode();
                    String errorMessage = videoError.getMessage();
                    // After reporting, the watchdog is cancelled, the loading view is hidden, and
                    // both listeners are told about the failure. The state listener also receives
                    // `playDuration` and the percent reached, for example 30000 of 60000 gives 50.
                    BaseVideoController.this.reportEvent(errorCode, extraCode, errorMessage, null);
                    BaseVideoController.this.mainHandler.removeCallbacks(BaseVideoController.this.hideControlsTask);
                    if (BaseVideoController.this.videoView != null) {
                        BaseVideoController.this.updateActivityState(View.VISIBLE);
                        BaseVideoController.this.videoView.hideLoading();
                    }
                    if (BaseVideoController.this.progressListener2 != null) {
                        BaseVideoController.this.progressListener2.onError(BaseVideoController.this.playDuration, PlayerUtils.percent(BaseVideoController.this.currentPosition, BaseVideoController.this.videoDuration));
                    }
                    if (BaseVideoController.this.playbackCallback != null) {
                        BaseVideoController.this.playbackCallback.onError(errorCode, videoError.getMessage());
                    }
                }
            });
            // This runs immediately on the callback thread, outside the posted runnable. It
            // therefore also runs for 308 errors that the runnable later ignores.
            BaseVideoController.this.buildReportObject(videoError.getCode(), videoError.getMessage());
        }

        @Override
        public void onPlayLog(VideoPlayer videoPlayer, JSONObject log, String tag) {
            if (SdkSettings2.getInstance().isVideoLogEnabled()) {
                log.optString(StringHelper.getString(""));
                log.optString(StringHelper.getString(""));
                log.optString(StringHelper.getString(""));
                log.optString(StringHelper.getString(""));
                log.optString(StringHelper.getString(""));
                log.optString(StringHelper.getString(""));
                log.optString(StringHelper.getString(""));
                log.optString(StringHelper.getString(""));
                log.optLong(StringHelper.getString(""));
                log.optLong(StringHelper.getString(""));
            }
            // Every play log is forwarded with the weakly held context, the ad model and
            // `requestId`, whether or not video logging is enabled.
            EventLogger.reportWithContext(BaseVideoController.this.contextRef.get(), BaseVideoController.this.adModel, BaseVideoController.this.requestId, StringHelper.getString(""), log);
        }

        @Override
        public void onSeekComplete(VideoPlayer videoPlayer, boolean success) {
            LogUtils.debug(StringHelper.getString(""), StringHelper.getString(""));
            // The success flag is not consulted. A failed seek clears the watchdog and spinner
            // just like a successful one.
            BaseVideoController.this.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    BaseVideoController.this.mainHandler.removeCallbacks(BaseVideoController.this.hideControlsTask);
                    if (BaseVideoController.this.videoView != null) {
                        BaseVideoController.this.updateActivityState(View.VISIBLE);
                        BaseVideoController.this.videoView.hideLoading();
                    }
                }
            });
        }

        @Override
        public void onRelease(VideoPlayer videoPlayer) {
            LogUtils.debug(StringHelper.getString(""), StringHelper.getString(""));
            // The same UI reset as seek completion, so a released player never leaves the spinner
            // or watchdog behind.
            BaseVideoController.this.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    BaseVideoController.this.mainHandler.removeCallbacks(BaseVideoController.this.hideControlsTask);
                    if (BaseVideoController.this.videoView != null) {
                        BaseVideoController.this.updateActivityState(View.VISIBLE);
                        BaseVideoController.this.videoView.hideLoading();
                    }
                }
            });
        }

        @Override
        public void onBufferingUpdate(VideoPlayer videoPlayer, int percent) {
            LogUtils.debug(StringHelper.getString(""), StringHelper.getString(""));
        }
    };
    /**
     * Initialised from `DeviceUtils.getNetworkType` in the constructor. `handleOrientationChange`
     * compares each new network type against it and then overwrites it.
     */
    public int screenOrientation = 1;
    /**
     * Every network change is forwarded with its type to `handleOrientationChange`, which ignores
     * repeats of the stored value.
     */
    public final NetworkChangeReceiver.Listener networkChangeListener = new NetworkChangeReceiver.Listener() {
        @Override
        public void onNetworkChanged(Context context, Intent intent, boolean connected, int networkType) {
            BaseVideoController.this.handleOrientationChange(context, networkType);
        }
    };
    public boolean isInterrupted = false;
    /**
     * High-water mark of cumulative played time from `updatePlayedTime`. `isNearEnd` compares it
     * against the end of the video.
     */
    public long lastProgressTime = 0L;
    /**
     * Armed by `handleComplete(false)` and consumed by `handleProgressTick`, so that tick path
     * completes at most once per arming.
     */
    public AtomicBoolean isPendingStart = new AtomicBoolean(false);
    public ViewGroup videoContainer;
    public AdStatusListener adStatusListener;
    /**
     * Both values are derived once from the ad model in the constructor. `slotId` keys the
     * per-slot buffering timeout for scene 3.
     */
    public final int slotId;
    public final String requestId;

    /**
     * The scene code selects behaviour. Scenes 1 and 2 emit scene-specific report events, scenes
     * 1, 2 and 5 use the global buffering timeout in seconds, and scene 3 uses a per-slot timeout.
     */
    public abstract int getAdScene();

    /**
     * `adModel` and `adStatusListener` must be assigned before `initVideoController`, because the
     * NativeVideoView constructor receives both. The context is held weakly so the controller does
     * not pin an Activity.
     */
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
    public void onSeekEnd(VideoControlView controlView, int progress) {
        if (this.player == null) {
            return;
        }
        seekAndPlay(this.seekTime, isPlayerInState(progress));
    }

    @Override
    public void onVideoAreaClick(VideoControlView controlView, View view, boolean showControls, boolean fromUser) {
        if (this.pauseOnClick) {
            pausePlayback();
        }
        if (showControls && !this.pauseOnClick && !isPlayCompleted()) {
            this.videoView.updatePlayButton(!isPlaying(), false);
            this.videoView.toggleControls(fromUser, true, false);
        }
        VideoPlayer videoPlayer = this.player;
        if (videoPlayer != null && videoPlayer.isPlaying()) {
            this.videoView.showControls();
            this.videoView.hideOverlay();
            return;
        }
        this.videoView.showControls();
    }

    /**
     * Used when the fill mode is neither 0 nor 2. If the video's orientation disagrees with the
     * ad's, it delegates to `applyVideoRatio`. Otherwise the view fills the real screen, except
     * for a 9:16 video on a narrower portrait screen. For example, on a 1080x2400 screen (ratio
     * 0.45) with a 720x1280 video, the view becomes 1350x2400 and overflows horizontally while
     * centred.
     */
    private void fitVideoToScreen(int sourceWidth, int sourceHeight) {
        try {
            LogUtils.debug(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(this.adModel.getDisplayMode()).toString());
            // Returns early unless the context, render view, player and model exist and the ad has
            // no cover image, no live info and playable type other than 1.
            if (isPlayerNotReady()) {
                return;
            }
            LogUtils.debug(StringHelper.getString(""), StringHelper.getString(""));
            int[] realScreenSize = ViewUtils.getRealScreenSize(SdkContext.getContext());
            boolean portrait = this.adModel.getOrientation() == 1;
            boolean adjusted = false;
            float screenWidth = realScreenSize[0];
            float screenHeight = realScreenSize[1];
            float videoWidth = sourceWidth;
            float videoHeight = sourceHeight;
            // Orientation mismatch: a wide video in a portrait ad, or a tall one in a landscape
            // ad, is handed to `applyVideoRatio` and nothing else here runs.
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
                // The ratio test is an exact float comparison, so only sources whose width divided
                // by height rounds to exactly the 9:16 or 16:9 constant take the adjusted size.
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
            // When no adjustment applied, the view and container take the full real screen size.
            if (!adjusted) {
                LogUtils.debug(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(screenHeight).append(StringHelper.getString("")).append(screenWidth).toString());
            } else {
                screenWidth = videoWidth;
                screenHeight = videoHeight;
            }
            int width = (int) screenWidth;
            int height = (int) screenHeight;
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            RenderView videoRenderView = getVideoRenderView();
            // Only TextureView and UpieVideoView render views are resized. For those, the
            // container is also resized to the same size so the two match.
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

    /**
     * Fill mode 2. In a portrait ad the width is pinned to the screen width and the height follows
     * the aspect ratio. For example, a 1080-wide screen with a 720x1280 video gives 1080x1920. In
     * landscape the height is pinned and the width follows. Unlike `fitVideoToScreen`, the
     * container is left unchanged.
     */
    private void resizeVideoView(int sourceWidth, int sourceHeight) {
        try {
            if (this.contextRef == null || this.contextRef.get() == null || getVideoRenderView() == null || this.player == null || this.adModel == null) {
                return;
            }
            int[] realScreenSize = ViewUtils.getRealScreenSize(SdkContext.getContext());
            boolean portrait = this.adModel.getOrientation() == 1;
            float targetWidth = realScreenSize[0];
            float targetHeight = realScreenSize[1];
            float videoWidth = sourceWidth;
            float videoHeight = sourceHeight;
            if (portrait) {
                if (videoWidth > videoHeight) {
                    applyVideoRatio(targetWidth, targetHeight, videoWidth, videoHeight, true);
                    return;
                } else {
                    targetHeight = videoHeight * targetWidth / videoWidth;
                }
            } else if (videoWidth < videoHeight) {
                applyVideoRatio(targetWidth, targetHeight, videoWidth, videoHeight, false);
                return;
            } else {
                targetWidth = videoWidth * targetHeight / videoHeight;
            }
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) targetWidth, (int) targetHeight);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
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

    /**
     * Fill mode 0. It passes the real screen size and the reported video size to
     * `applyVideoRatio`, which only acts when the video's orientation opposes the ad's. Any
     * exception is swallowed without logging.
     */
    private void fitVideoToContainer(int width, int height) {
        boolean portrait;
        try {
            if (this.contextRef != null && this.contextRef.get() != null && getVideoRenderView() != null && this.player != null && this.adModel != null) {
                if (this.adModel.getOrientation() == 1) {
                    portrait = true;
                } else {
                    portrait = false;
                }
                int[] realScreenSize = ViewUtils.getRealScreenSize(SdkContext.getContext());
                applyVideoRatio(realScreenSize[0], realScreenSize[1], width, height, portrait);
            }
        } catch (Throwable unused) {
        }
    }

    /**
     * Stores the config, computes the resume time before anything else, and pushes the slot id,
     * source and play options into an existing player. The start itself is deferred through
     * `postWhenReady`, and the URL check comes after configuring, so an empty URL still leaves the
     * player configured but never started.
     */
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
        this.videoView.setCoverVisibility(View.GONE);
        this.videoView.setCoverVisibility(View.VISIBLE);
        postWhenReady(new Runnable() {
            @Override
            public void run() {
                // If flag 1 is still marked when the deferred start runs, the start is abandoned
                // with an error report. Otherwise all flags are reset for this play.
                if (BaseVideoController.this.playFlags.isMarked(1)) {
                    BaseVideoController.this.reportError(StringHelper.getString(""));
                    return;
                }
                BaseVideoController.this.playFlags.reset();
                // The play report is skipped only when a media duration exists and `isNearEnd`
                // holds, so restarting at the tail does not count as a new play.
                if (!BaseVideoController.this.hasMediaDuration() || !BaseVideoController.this.isNearEnd()) {
                    BaseVideoController.this.reportVideoPlay();
                }
                BaseVideoController.this.prepareStartTime = System.currentTimeMillis();
                BaseVideoController.this.videoView.setPlayState(0);
                // From position 0 the start uses `playedTime` from the config. Otherwise it
                // resumes at `currentPosition`, for example a start position set by `playVideo`.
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

    /**
     * Letterboxes the video inside the current container size, keeping the aspect ratio. With a
     * 1000x500 container and a 1920x1080 video, 1920/1000=1.92 is at most 1080/500=2.16, so the
     * height is bound: 888x500. If the container is still 0x0, both ratios are infinite and the
     * params come out as 0x0.
     */
    private void scaleVideoToContainer(int videoWidth, int videoHeight) {
        try {
            if (getVideoRenderView() != null && this.player != null && this.videoContainer != null) {
                int width = this.videoContainer.getWidth();
                int height = this.videoContainer.getHeight();
                RelativeLayout.LayoutParams layoutParams = null;
                if (videoWidth / (width * 1.0f) <= videoHeight / (height * 1.0f)) {
                    layoutParams = new RelativeLayout.LayoutParams((int) ((height / (videoHeight * 1.0f)) * videoWidth), (int) height);
                } else {
                    layoutParams = new RelativeLayout.LayoutParams((int) width, (int) ((width / (videoWidth * 1.0f)) * videoHeight));
                }
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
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

    /**
     * Error events are sent only for live ads, and only scenes 1 and 2 have an event. Every other
     * scene sends nothing.
     */
    private void buildReportObject(int errorCode, String errorMessage) {
        String playerInfo;
        if (!LiveMetricsHelper.isLiveAd(this.adModel)) {
            return;
        }
        int scene = getAdScene();
        if (scene == 1) {
            playerInfo = VideoReporter.getPlayerInfo(this.videoView);
            EventLogger.reportIntStringsEvent(this.adModel, StringHelper.getString(""), errorCode, errorMessage, playerInfo);
        } else if (scene == 2) {
            playerInfo = VideoReporter.getPlayerInfo(this.videoView);
            EventLogger.reportIntStringsEvent(this.adModel, StringHelper.getString(""), errorCode, errorMessage, playerInfo);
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

    /**
     * Acts only while a context exists and the network type actually changed. Unless the user
     * already chose to continue, `switchNetworkPlayback(2)` is posted to the shared handler. The
     * new type is stored in every case, so only the first change to a given type triggers.
     */
    private void handleOrientationChange(Context context, int networkType) {
        if (!hasContext()) {
            return;
        }
        if (this.screenOrientation == networkType) {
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
        this.screenOrientation = networkType;
    }

    /**
     * Rereads the current network type. Any type other than 4 and 0 pauses playback, marks the
     * pause as network-caused and returns the alert's result. Type 4 clears that mark and hides
     * the alert. Type 0 changes nothing. Both of the latter return true.
     */
    private boolean switchNetworkPlayback(int reason) {
        int networkType = DeviceUtils.getNetworkType(SdkContext.getContext());
        if (networkType != 4 && networkType != 0) {
            pausePlayback();
            this.pausedByNetwork = true;
            this.isStopped = false;
            if (this.videoView != null && this.adModel != null) {
                return this.videoView.showNetworkAlert(reason, VideoPlayInfo.getVideoSize(this.adModel), true);
            }
        } else if (networkType == 4) {
            this.pausedByNetwork = false;
            if (this.videoView != null) {
                this.videoView.hideNetworkAlert();
            }
        }
        return true;
    }

    /**
     * Skipped when flag 64 is already marked and the loop limit has been exceeded without
     * completion. Otherwise it marks 64. With a media duration, a replaying completion reports a
     * pause and, unless end action 8 applies, restarts reporting from 0. A non-replaying
     * completion, or any completion without a media duration, jumps progress to the end.
     */
    private void handlePlayRequest(boolean replaying) {
        if (this.playFlags.isMarked(64) && !hasCompleted() && !isWithinLoopLimit()) {
            return;
        }
        this.playFlags.mark(64);
        if (hasMediaDuration() && this.adModel != null) {
            if (replaying) {
                reportPlayPause();
                if (this.adModel.getEndAction() != 8) {
                    this.playFlags.reset();
                    reportVideoPlay();
                    pauseAt(0L, true);
                }
            } else {
                long duration = this.videoDuration;
                updateProgress(duration, duration);
                this.currentPosition = this.videoDuration;
                this.maxPosition = this.currentPosition;
            }
        } else {
            long duration = this.videoDuration;
            updateProgress(duration, duration);
            this.currentPosition = this.videoDuration;
            this.maxPosition = this.currentPosition;
            reportPlayPause();
        }
    }

    private boolean isPlayerInState(int state) {
        return this.videoView.isState(state);
    }

    /**
     * Stores the position and duration, then updates the view. The percent shown is forced to 100
     * once completed or within the loop limit; otherwise, for example, 30000 of 60000 shows 50. It
     * then runs the tick logic and notifies listeners, and exceptions thrown by listeners are
     * caught and logged.
     */
    private void updateProgress(long position, long duration) {
        this.currentPosition = position;
        this.videoDuration = duration;
        this.videoView.updateProgress(position, duration);
        int percent = PlayerUtils.percent(position, duration);
        if (!hasCompleted() && !isWithinLoopLimit()) {
            this.videoView.setProgressPercent(percent);
        } else {
            this.videoView.setProgressPercent(100);
        }
        handleProgressTick(position, duration);
        try {
            if (this.progressListener2 != null) {
                this.progressListener2.onProgressUpdate(position, duration);
            }
            if (this.playbackCallback != null) {
                this.playbackCallback.onProgress(position, duration);
            }
        } catch (Throwable th) {
            LogUtils.error(StringHelper.getString(""), StringHelper.getString(""), th);
        }
    }

    /**
     * Only seeks. When `reset` is true, the view is reset to its initial play state first, and
     * playback is not started here.
     */
    private void seekAndPlay(long position, boolean reset) {
        if (this.player == null) {
            return;
        }
        if (reset) {
            resetPlayer();
        }
        this.player.seekTo(position);
    }

    /**
     * Returns the view to play state 0 with controls and overlay hidden, and tells the host the
     * video is no longer visible.
     */
    private void resetPlayer() {
        if (this.videoView != null) {
            this.videoView.setPlayState(0);
            this.videoView.setControlState(false, false);
            this.videoView.setControlsVisible(false);
            this.videoView.hideOverlay();
            updateActivityState(View.GONE);
            this.videoView.resetView();
        }
    }

    /**
     * Notifies the host only for live ads whose context implements VideoVisibilityHost. VISIBLE
     * maps to true and every other value maps to false.
     */
    public void updateActivityState(int visibility) {
        if (this.contextRef == null || !LiveMetricsHelper.isLiveAd(this.adModel) || this.contextRef.get() == null || !(this.contextRef.get() instanceof VideoVisibilityHost)) {
            return;
        }
        ((VideoVisibilityHost) this.contextRef.get()).onVideoVisibilityChanged(visibility == View.VISIBLE);
    }

    /**
     * A missing model counts as default scale. Otherwise the display percent must equal exactly
     * 100.
     */
    public boolean isDefaultScale() {
        AdModel adModel = this.adModel;
        return adModel == null || adModel.getDisplayPercent() == 100.0f;
    }

    /**
     * Posted because it is called from the player's size callback. Custom layouts and non-default
     * scales use `scaleVideoToContainer`. Live landscape ads at default scale are left unchanged.
     * Otherwise fill mode 0 uses `fitVideoToContainer`, mode 2 uses `resizeVideoView`, and any
     * other mode uses `fitVideoToScreen`.
     */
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
    public void onMuteChanged(boolean muted) {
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

    /**
     * Loop videos count every replay, while other ads count only completions past the loop limit.
     */
    public int getPlayCount() {
        return (AdTypeChecker.isLoopVideo(this.adModel) ? this.playCount : this.pauseCount).get();
    }

    /**
     * The report's extra JSON carries a loop marker for loop videos and the bitrate when it is
     * positive. It is added as a JSON string under a single key, not as a nested object.
     */
    public void reportReplay() {
        if (this.adModel != null) {
            String adStatus = AppEnvUtils.getAdStatusString(this.adModel);
            EventLogger.reportWithCallback(this.adModel, adStatus, StringHelper.getString(""), new JsonCallback() {
                @Override
                public void call(JSONObject params) throws JSONException {
                    JSONObject extra = new JSONObject();
                    if (AdTypeChecker.isLoopVideo(BaseVideoController.this.adModel)) {
                        extra.put(StringHelper.getString(""), 1);
                    }
                    if (BaseVideoController.this.eventTracker != null) {
                        VideoInfo videoInfo = BaseVideoController.this.eventTracker.getVideoInfo();
                        if (videoInfo != null && videoInfo.getBitrate() > 0.0d) {
                            extra.put(StringHelper.getString(""), videoInfo.getBitrate());
                        }
                    }
                    params.put(StringHelper.getString(""), extra.toString());
                }
            });
        }
    }

    /**
     * After completion with fewer than 2 plays, the video counts as near the end only if the
     * cumulative played time is within 400 ms of the duration. For a 15000 ms video the threshold
     * is 14600. In all other cases the result equals `hasCompleted`.
     */
    public boolean isNearEnd() {
        boolean completed = hasCompleted();
        if (completed && getPlayCount() < 2) {
            long nearEndTime = getVideoDuration() - 400L;
            if (this.lastProgressTime >= nearEndTime) {
                return true;
            }
            return false;
        }
        return completed;
    }

    /**
     * Dereferences `player` directly, so callers must already hold a non-null player.
     */
    public boolean isPlayCompleted() {
        return this.player.isCompleted();
    }

    public boolean hasPendingStart() {
        return this.isPendingStart.get();
    }

    /**
     * Cumulative played time is the full duration times the play count, plus the offset past the
     * media duration. For example, duration 15000, count 1, media duration 10000 and position
     * 12000 give 17000. A smaller result returns the stored maximum instead, so the value never
     * decreases.
     */
    public long updatePlayedTime(long position) {
        long duration = getVideoDuration();
        long mediaDuration = getMediaDuration();
        long played = duration * getPlayCount() + (position - mediaDuration);
        if (played < this.lastProgressTime) {
            return this.lastProgressTime;
        }
        this.lastProgressTime = played;
        return played;
    }

    public long getLastProgressTime() {
        return this.lastProgressTime;
    }

    /**
     * With a media duration the near-end rule applies. Without one, only replay-based completion
     * counts.
     */
    public boolean isPlayFinished() {
        if (hasMediaDuration()) {
            return isNearEnd();
        }
        return hasCompleted();
    }

    /**
     * Live ads only, and at most once until flags are reset, because the 1024 mark is checked and
     * set. The reported latency is the time since flag 1 was marked.
     */
    public void reportFirstFrame() {
        if (!LiveMetricsHelper.isLiveAd(this.adModel)) {
            return;
        }
        int scene = getAdScene();
        boolean marked = this.playFlags.isMarked(1024);
        long markTime = this.playFlags.getMarkTime(1);
        if (marked) {
            return;
        }
        this.playFlags.mark(1024);
        if (scene == 1) {
            EventLogger.reportLongStringEvent(this.adModel, StringHelper.getString(""), System.currentTimeMillis() - markTime, VideoReporter.getPlayerInfo(this.videoView));
        } else if (scene == 2) {
            EventLogger.reportLongStringEvent(this.adModel, StringHelper.getString(""), System.currentTimeMillis() - markTime, VideoReporter.getPlayerInfo(this.videoView));
        }
    }

    /**
     * Uses the same gate as the pause paths. It reports completion only when the loop-limit guard
     * passes and either flag 2 is marked or the ad is a loop video.
     */
    public void reportCompleteIfNeeded() {
        if (this.playFlags.isMarked(64) && !hasCompleted() && !isWithinLoopLimit()) {
            return;
        }
        if (!this.playFlags.isMarked(2) && !AdTypeChecker.isLoopVideo(this.adModel)) {
            return;
        }
        reportPlayComplete();
    }

    /**
     * Scenes 1, 2 and 5 convert the global setting from seconds to milliseconds. Scene 3 reads a
     * per-slot value already in milliseconds. Any other scene uses the constant 5. Any previously
     * armed watchdog is removed first, so only one is ever pending.
     */
    public void startBufferingTimer() {
        int timeoutMs;
        int scene = getAdScene();
        if (scene != 2 && scene != 1 && scene != 5) {
            if (scene == 3) {
                timeoutMs = SdkContext.getSettings().getBufferTimeoutMs(String.valueOf(this.slotId));
            } else {
                timeoutMs = 5;
            }
        } else {
            timeoutMs = SdkContext.getSettings().getBufferTimeoutSeconds() * 1000;
        }
        this.mainHandler.removeCallbacks(this.hideControlsTask);
        this.mainHandler.postDelayed(this.hideControlsTask, timeoutMs);
    }

    @Override
    public void onSeekStart(VideoControlView controlView, int progress) {
        if (this.videoView != null) {
            this.videoView.showControls();
        }
    }

    @Override
    public void onFullScreenClick(VideoControlView controlView, View view) {
        toggleFullScreen(controlView, view, false, false);
    }

    /**
     * Flips the full-screen state, but only an Activity context gets the orientation and view
     * changes. Entering uses landscape (0) or reverse landscape (8), and leaving restores portrait
     * (1). The weakly held listener is told the new state afterwards.
     */
    public void toggleFullScreen(VideoControlView controlView, View view, boolean reverseLandscape, boolean fromUser) {
        if (!hasContext()) {
            return;
        }
        setFullScreen(!this.fullScreen);
        if (this.contextRef.get() instanceof Activity) {
            FullScreenListener fullScreenListener = null;
            if (this.fullScreen) {
                setScreenOrientation(reverseLandscape ? 8 : 0);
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

    /**
     * Orientation request failures are swallowed. The window flag 1024 (FLAG_FULLSCREEN) is then
     * set for portrait and cleared for landscape. Non-Activity contexts are ignored.
     */
    public void setScreenOrientation(int orientation) {
        if (!hasContext()) {
            return;
        }
        boolean landscape = orientation == 0 || orientation == 8;
        Context context = this.contextRef.get();
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        try {
            activity.setRequestedOrientation(orientation);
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
    public void reportPlayOver(int reason) {
        String playerInfo;
        if (!LiveMetricsHelper.isLiveAd(this.adModel)) {
            return;
        }
        int scene = getAdScene();
        long currentTimeMillis = System.currentTimeMillis() - this.playStartTime;
        JSONObject params = new JSONObject();
        try {
            params.putOpt(StringHelper.getString(""), reason);
            params.putOpt(StringHelper.getString(""), getBufferCount());
            params.putOpt(StringHelper.getString(""), getBufferDuration());
        } catch (Exception e) {
            LogUtils.debug(e);
        }
        if (!this.playFlags.isMarked(512)) {
            this.playFlags.mark(512);
            if (scene == 1) {
                playerInfo = VideoReporter.getPlayerInfo(this.videoView);
                EventLogger.reportLongJsonEvent(this.adModel, StringHelper.getString(""), currentTimeMillis, params, playerInfo);
            } else if (scene == 2) {
                playerInfo = VideoReporter.getPlayerInfo(this.videoView);
                EventLogger.reportLongJsonEvent(this.adModel, StringHelper.getString(""), currentTimeMillis, params, playerInfo);
            }
        }
        // This second report is not guarded by the 512 flag, so every call sends it through the
        // event reporter, or through the metrics helper when the reporter is disabled for the ad.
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

    /**
     * When a media duration exists and the end action is an end state, it completes once within
     * 200 ms of the media duration, provided completion is armed and the position is still more
     * than 200 ms from the full duration. For example, media 10000, duration 15000 and position
     * 9850 qualify. End action 8 also stops the player. Played time is updated on every tick.
     */
    private void handleProgressTick(long position, long duration) {
        if (hasMediaDuration()) {
            final int endAction = this.adModel.getEndAction();
            if (isEndState(endAction)) {
                long mediaDuration = getMediaDuration();
                if (isPlayFinished() && position >= mediaDuration - 200L && this.isPendingStart.get() && Math.abs(position - duration) > 200L) {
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
        updatePlayedTime(position);
    }

    /**
     * Non-positive sizes fall back to the ad model's dimensions, and if those are also invalid
     * nothing changes. A portrait ad only resizes wide videos, keeping the full width: 1080 wide
     * with 1920x1080 gives 1080x607. A landscape ad only resizes tall videos, keeping the full
     * height. Exceptions are swallowed.
     */
    private void applyVideoRatio(float containerWidth, float containerHeight, float videoWidth, float videoHeight, boolean portrait) {
        try {
            if (videoWidth <= 0.0F || videoHeight <= 0.0F) {
                videoWidth = VideoPlayInfo.getVideoWidth(this.adModel);
                videoHeight = VideoPlayInfo.getVideoHeight(this.adModel);
            }
            if (!(videoHeight <= 0.0F) && !(videoWidth <= 0.0F)) {
                RelativeLayout.LayoutParams layoutParams;
                if (portrait) {
                    if (videoWidth < videoHeight) {
                        return;
                    }
                    layoutParams = new RelativeLayout.LayoutParams((int) containerWidth, (int) (videoHeight * containerWidth / videoWidth));
                } else {
                    if (videoWidth > videoHeight) {
                        return;
                    }
                    layoutParams = new RelativeLayout.LayoutParams((int) (videoWidth * containerHeight / videoHeight), (int) containerHeight);
                }
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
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
    public void closeVideo(boolean byUser, int reason) {
        reportClose(reason);
        release();
    }

    @Override
    public void playFrom(long position) {
        this.currentPosition = Math.max(position, getPlayer().getCurrentPosition());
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
    public void onSeekChanging(VideoControlView controlView, int progress, boolean fromUser) {
        if (!hasContext()) {
            return;
        }
        long duration = this.videoDuration;
        long target = (long) (progress * duration * 1.0F / 100.0F);
        if (duration > 0L) {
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

    /**
     * Runs on the main thread after completion. It cancels the watchdog, records `playDuration`
     * since preparation, and shows the end card if the ad has one, otherwise the replay button.
     * `handlePlayRequest` runs before completion is armed, so a non-replaying completion arms
     * `isPendingStart` only after its progress jump. Listeners are notified last, and then
     * `playEnded` is set.
     */
    public void handleComplete(boolean replaying) {
        if (!hasContext()) {
            return;
        }
        if (this.videoView == null) {
            return;
        }
        this.mainHandler.removeCallbacks(this.hideControlsTask);
        updateActivityState(View.VISIBLE);
        this.videoView.hideLoading();
        this.playDuration = System.currentTimeMillis() - this.prepareStartTime;
        this.videoView.setCompleted(true);
        if (AppEnvUtils.hasEndCard(this.adModel)) {
            this.videoView.showEndCard(this.adModel, this.contextRef, true);
        } else {
            this.videoView.showReplay();
        }
        handlePlayRequest(replaying);
        if (!replaying) {
            this.isPendingStart.set(true);
        }
        if (this.progressListener2 != null) {
            this.progressListener2.onComplete(this.playDuration, PlayerUtils.percent(this.currentPosition, this.videoDuration));
        }
        notifyPlayComplete(replaying);
        this.playEnded = true;
    }

    /**
     * Returns false, meaning sizing may proceed, only when the context, render view, player and
     * model all exist and the ad has no cover image, no live info and a playable type other than
     * 1. Every other case returns true.
     */
    private boolean isPlayerNotReady() {
        if (this.contextRef != null && this.contextRef.get() != null && getVideoRenderView() != null && this.player != null) {
            if (this.adModel != null && NativeConfig.getCoverImage(this.adModel) == null && NativeConfig.getLiveInfo(this.adModel) == null && this.adModel.getPlayableType() != 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * The playback callback's `onStart` fires at completion only when there is no media duration,
     * or when the completion came from the replaying tick path.
     */
    private void notifyPlayComplete(boolean replaying) {
        if (this.playbackCallback != null && (!hasMediaDuration() || replaying)) {
            this.playbackCallback.onStart();
        }
    }

    /**
     * Null whenever the context has been collected or no view exists. Every sizing routine relies
     * on this to skip work.
     */
    private RenderView getVideoRenderView() {
        if (this.contextRef != null && this.contextRef.get() != null && this.videoView != null) {
            return this.videoView.getRenderView();
        }
        return null;
    }

    /**
     * Chooses the player for the ad. Material type 15 wraps a default player in a Lottie player,
     * live ads get a live player, Upie templates wrap a media or default player, and everything
     * else uses a media or default player directly. Both Lottie paths need a render view; without
     * one, an error is pushed to the event listener with a null source and false is returned.
     */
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
                // `eventTracker` is only dereferenced when media players are enabled. `playVideo`
                // assigns it before calling this method.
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

    /**
     * Runs the play-start step at most until flag 2 is marked. It records the position for
     * `getVideoParams` and sets `isSeekPending`.
     */
    public void pauseAt(long position, boolean replaying) {
        if (!this.playFlags.isMarked(2)) {
            this.pausePosition = position;
            onPlayStarted(replaying);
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
        // This is the shared report gate. It is blocked only when flag 64 is marked, playback has
        // not completed and the loop limit is exceeded, and it additionally requires flag 2 or a
        // loop video.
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
        // The URL prefix test and the live-ad check together decide `isStreaming`.
        this.isStreaming = !videoConfig.getUrl().startsWith(StringHelper.getString("")) && !LiveMetricsHelper.isLiveAd(this.adModel);
        this.muted = videoConfig.isMute();
        // Only a positive start position moves `currentPosition`, and `maxPosition` never goes
        // backwards. For example, a start at 5000 with a maximum of 8000 keeps 8000.
        if (videoConfig.getStartPosition() > 0L) {
            this.currentPosition = videoConfig.getStartPosition();
            this.maxPosition = this.maxPosition > this.currentPosition ? this.maxPosition : this.currentPosition;
        }
        if (this.videoView != null) {
            this.videoView.resetControls();
            updateActivityState(View.GONE);
            this.videoView.resetView();
            this.videoView.setVideoInfo(videoConfig.getWidth(), videoConfig.getHeight());
            this.videoView.attachTo(this.videoContainer);
        }
        try {
            // The player and its listener are created together only when no player exists, so a
            // reused player keeps the listener it was given at creation.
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
    public void onNetworkAlertAction(NetworkAlertView.Action action, String source) {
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
    public void setAudioEnabled(boolean enabled) {
        this.isAudioEnabled = enabled;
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

    /**
     * `onError` comes from player errors, `onPlayEnd` from the buffering watchdog, `onPrepared`
     * from first render, `onProgress` from `updateProgress`, and `onStart` from
     * `notifyPlayComplete` at completion.
     */
    public interface PlaybackCallback {
        void onError(int errorCode, String errorMessage);

        void onPlayEnd();

        void onPrepared();

        void onProgress(long position, long duration);

        void onStart();
    }
}
