/*
 * Base class for video ad playback controllers. It holds a VideoPlayer and a
 * NativeVideoController, tracks whether a render surface is ready, keeps playback positions and
 * flags, and sends playback reports. The surface callbacks set surfaceReady, give the surface to
 * the player, and then call dispatchPendingTasks. That method posts the Runnables queued by
 * postWhenReady to the ThreadUtils handler unless pendingFlush is set. playFlags is a bit set that
 * the report methods share: reportVideoPlay marks 1, reportPlayStart 2, reportPlayResume 4,
 * reportStopEvent 8 and reportEvent 256, and later reports read these bits to decide what they
 * send.
 */
package com.bytedance.sdk.openadsdk.core.video.controller;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import com.bykv.vk.openvk.component.video.api.VideoPlayer;
import com.bykv.vk.openvk.component.video.api.callback.PlayerCallback;
import com.bykv.vk.openvk.component.video.api.callback.RenderHost;
import com.bykv.vk.openvk.component.video.api.media.VideoConfig;
import com.bykv.vk.openvk.component.video.api.media.VideoInfo;
import com.bykv.vk.openvk.component.video.api.player.VideoKey;
import com.bykv.vk.openvk.component.video.api.renderview.RenderView;
import com.bykv.vk.openvk.component.video.api.renderview.SSRenderTextureView;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.SafeHandler;
import com.bytedance.sdk.component.utils.ThreadUtils;
import com.bytedance.sdk.openadsdk.analytics.report.PlayFlags;
import com.bytedance.sdk.openadsdk.analytics.report.VideoReporter;
import com.bytedance.sdk.openadsdk.core.appenv.AppEnvUtils;
import com.bytedance.sdk.openadsdk.core.monitor.AdStatsReporter;
import com.bytedance.sdk.openadsdk.core.multipro.state.AdStateRecord;
import com.bytedance.sdk.openadsdk.core.settings2.AdFeatureConfig;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoController;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoListener;
import com.bytedance.sdk.openadsdk.device.AdTypeChecker;
import com.bytedance.sdk.openadsdk.stats.PlaySession;
import com.bytedance.sdk.openadsdk.upie.video.lottie.UpieVideoView;
import com.bytedance.sdk.openadsdk.view.ViewMaterialUtils;
import com.bytedance.sdk.openadsdk.zw.tt;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

public abstract class BaseVideoController implements PlayerCallback, SafeHandler.MessageCallback,
        AdStateRecord.StateSource, NativeVideoListener {
    /**
     * Bound to the main looper with this controller as callback, but handleMessage does nothing
     * here; refreshFrame uses it only to post a Runnable at the front of the main queue.
     */
    public final SafeHandler mainHandler = new SafeHandler(Looper.getMainLooper(), this);
    public AdModel adModel;
    public WeakReference<Context> contextRef;
    public NativeVideoController videoView;
    public VideoPlayer player;
    public VideoConfig eventTracker;
    public long mediaDuration;
    public ProgressCallback progressListener;
    /**
     * Holds the last value given to setCurrentPosition, while maxPosition keeps the highest value
     * seen so far.
     */
    public long currentPosition = 0;
    public long maxPosition = 0;
    public boolean surfaceReady = false;
    public boolean soundEnabled = true;
    public long startPosition = 0;
    public boolean looping = false;
    public boolean completed = false;
    public boolean muted = false;
    /**
     * When true, dispatchPendingTasks returns without posting the queue; checkAndStart clears it
     * before it dispatches.
     */
    public volatile boolean pendingFlush = false;
    public boolean playWhenReady = false;
    public boolean fullScreen = false;
    /**
     * Null until the first addPendingTask call, so every reader must check for null before use.
     */
    public List<Runnable> pendingTasks;
    public SurfaceTexture surfaceTexture;
    public SurfaceHolder surfaceHolder;
    public long bufferPosition;
    public PlayFlags playFlags = new PlayFlags();
    /**
     * Holds the last result of computeSeekPosition, which is returned again in the looping
     * play-mode-2 case.
     */
    public long lastSeekPosition;
    public boolean pauseOnClick;
    public boolean pausedByNetwork;
    public boolean playEnded;
    public SurfaceTexture pendingSurface;
    /**
     * Logs whether the surface is ready, then asks for a frame refresh on the main thread through
     * refreshFrame.
     */
    public Runnable restartRunnable = new Runnable() {
        @Override
        public void run() {
            LogUtils.d(StringHelper.getString(""),
                    new Object[]{StringHelper.getString(""), Boolean.valueOf(surfaceReady)});
            refreshFrame();
        }
    };

    /**
     * Starts from the stored currentPosition, not the argument; the argument is used only as
     * offsetMs for computeSeekPosition. If mediaDuration is 0 or less, the stored position is
     * returned unchanged.
     */
    private long getAdjustedPosition(long offset) {
        long currentPos = getCurrentPosition();
        if (hasMediaDuration()) {
            currentPos = computeSeekPosition(currentPos, offset);
        }
        return currentPos;
    }

    /**
     * Returns true only for SSRenderTextureView or UpieVideoView render views; syncSurface uses it
     * to choose between the stored SurfaceTexture and the stored SurfaceHolder.
     */
    private boolean usesTextureView() {
        if (videoView != null) {
            RenderView renderView = videoView.getRenderView();
            return (renderView instanceof SSRenderTextureView || renderView instanceof UpieVideoView);
        }
        return false;
    }

    /**
     * The tag comes from the first marked bit in the order 128, 8, 4, 2, 64, 32, whatever mask is;
     * mask only chooses which mark time goes into the object. With no such bit marked, an empty
     * tag string or any exception, the result is null.
     */
    private JSONObject buildReportObject(int mask, String status) {
        try {
            String tag = null;
            if (playFlags.isMarked(1 << 7)) {
                tag = StringHelper.getString("");
            } else if (playFlags.isMarked(1 << 3)) {
                tag = StringHelper.getString("");
            } else if (playFlags.isMarked(1 << 2)) {
                tag = StringHelper.getString("");
            } else if (playFlags.isMarked(1 << 1)) {
                tag = StringHelper.getString("");
            } else if (playFlags.isMarked(1 << 6)) {
                tag = StringHelper.getString("");
            } else if (playFlags.isMarked(1 << 5)) {
                tag = StringHelper.getString("");
            }
            if (!TextUtils.isEmpty(tag)) {
                JSONObject obj = new JSONObject();
                obj.putOpt(StringHelper.getString(""), status);
                obj.putOpt(StringHelper.getString(""), tag);
                obj.putOpt(StringHelper.getString(""), playFlags.getMarkTime(mask));
                return obj;
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * States 6, 8 and 9 count as end states; calcPlayedTime requires one of them for the slot
     * type.
     */
    public boolean isEndState(int state) {
        return state == 6 || state == 8 || state == 9;
    }

    public boolean hasContext() {
        return contextRef != null && contextRef.get() != null;
    }

    /**
     * Returns 0 unless the slot type is an end state, the ad status is 7 or 8, the feature check
     * is off, and the ratio lies in [0, duration). Only then does it compare the value from tt
     * with the buffer size.
     */
    public long calcPlayedTime(VideoConfig videoConfig) {
        if (videoConfig == null) {
            return 0;
        }
        VideoInfo videoInfo = videoConfig.getVideoInfo();
        if (videoInfo == null) {
            return 0;
        }
        int slotType = adModel.getSlotType();
        if (adModel != null) {
            int adStatus = AppEnvUtils.getAdStatusCode(adModel);
            if (!isEndState(slotType)) {
                return 0;
            }
            if (adStatus != 7 && adStatus != 8) {
                return 0;
            }
            if (AdFeatureConfig.isEnabled(adModel)) {
                return 0;
            }
        }
        double playedRatio = videoInfo.getRatio();
        if (playedRatio >= 0.0D && playedRatio < videoInfo.getDuration()) {
            long bytesCached = tt.d(adModel.getPlayerType()).hc(videoConfig);
            // bufferSize is reused as a 0/1 flag: it becomes 1 only when the buffer size is
            // positive and the cached value reaches it.
            int bufferSize = videoInfo.getBufferSize();
            if (bufferSize > 0) {
                if (bytesCached >= bufferSize) {
                    bufferSize = 1;
                } else {
                    bufferSize = 0;
                }
            } else {
                bufferSize = 0;
            }
            if (bufferSize != 0) {
                // For example, ratio 2.5 with buffer 500 and cached 600 returns 2500 and stores it
                // in mediaDuration, which also makes hasMediaDuration true and getPlayerType
                // return 3.
                bytesCached = (long) (playedRatio * 1000.0D);
                mediaDuration = bytesCached;
                return bytesCached;
            }
        }
        return 0L;
    }

    /**
     * After reportVideoPlay has marked bit 1, only event -900001 is sent, with the status
     * multiplied by 10 when sound is off (3 becomes 30). Otherwise one object per marked mask goes
     * into event -900002. Because reportEvent sends once per playback, only the first call has an
     * effect.
     */
    public void reportPlayStatus(final int status) {
        if (playFlags.isMarked(1)) {
            int code = status;
            if (!soundEnabled) {
                code = code * 10;
            }
            reportEvent(-900001, code, StringHelper.getString(""), null);
        }
        JSONArray arr = new JSONArray();
        if (!playFlags.isMarked(1)) {
            String appStatus = AppEnvUtils.getAdStatusString(adModel);
            JSONObject obj = buildReportObject(1 << 2, appStatus);
            if (obj != null) {
                arr.put(obj);
            }
            obj = buildReportObject(1 << 1, appStatus);
            if (obj != null) {
                arr.put(obj);
            }
            obj = buildReportObject(1 << 3, appStatus);
            if (obj != null) {
                arr.put(obj);
            }
            obj = buildReportObject(1 << 5, appStatus);
            if (obj != null) {
                arr.put(obj);
            }
            obj = buildReportObject(1 << 6, appStatus);
            if (obj != null) {
                arr.put(obj);
            }
            obj = buildReportObject(1 << 7, appStatus);
            if (obj != null) {
                arr.put(obj);
            }
            reportEvent(-900002, -701, StringHelper.getString(""), arr);
        }
    }

    @Override
    public void setStartPosition(long position) {
        this.startPosition = position;
    }

    @Override
    public boolean isCompleted() {
        return completed;
    }

    /**
     * Marking bit 2 tells reportPlayResume and reportEvent that playback start has been reported.
     */
    public void reportPlayStart(VideoKey playEvent, PlaySession.PlayInfo playInfo) {
        playFlags.mark(2);
        VideoReporter.reportPlayStatus(playEvent, playInfo);
    }

    /**
     * Sends the report through reportPlayResume, so it also marks bit 4. The extra map is attached
     * only when it is non-null.
     */
    public void reportPlayProgress(Map<String, Object> extra) {
        PlaySession.PlayInfo info = new PlaySession.PlayInfo();
        long playPos = getPlayPosition();
        info.setPlayedDuration(getAdjustedPosition(playPos));
        info.setPlayPosition(playPos);
        info.setVideoDuration(getVideoDuration());
        VideoConfig config = VideoReporter.getVideoInfo(videoView);
        if (config != null) {
            // getExtraParams returns null in this class, so the extra stays null unless a subclass
            // overrides it.
            config.putExtra(StringHelper.getString(""), this.getExtraParams());
        }
        if (extra != null) {
            info.setExtraParams(extra);
        }
        reportPlayResume(videoView, info);
    }

    public void reportStopEvent(VideoKey playEvent, PlaySession.PlayInfo playInfo) {
        playFlags.mark(8);
        VideoReporter.reportPlayEnd(getVideoView(), playInfo);
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    /**
     * eventTag is 1 when bit 2 is not yet marked, meaning a resume is reported before any start.
     */
    public void reportPlayResume(VideoKey playEvent, PlaySession.PlayInfo playInfo) {
        playFlags.mark(4);
        int eventTag = 0;
        if (!playFlags.isMarked(2)) {
            eventTag = 1;
        }
        VideoReporter.reportPlayCount(videoView, playInfo, eventTag);
    }

    public void setProgressListener(ProgressCallback progressListener) {
        this.progressListener = progressListener;
    }

    public boolean canPlay() {
        return true;
    }

    /**
     * Assumes videoView is non-null. The local named ready is true when either the view or the
     * surface is not ready yet. In that case the action is queued, unless AdTypeChecker or
     * ViewMaterialUtils accept the ad; otherwise the action runs at once on the caller's thread.
     */
    public void postWhenReady(Runnable action) {
        if (action == null || adModel == null) {
            return;
        }
        boolean ready = (!videoView.isViewReady() || !surfaceReady);
        // Defer the action until the render surface is available, unless the ad does not need one
        if (ready && !AdTypeChecker.matches(adModel) && !ViewMaterialUtils.isSupported(adModel)) {
            addPendingTask(action);
        } else {
            action.run();
        }
    }

    /**
     * Iterates over a copy, so tasks that call addPendingTask while running do not disturb the
     * loop. The clear afterwards also removes any tasks added during the run. It runs on the
     * ThreadUtils handler through flushPending.
     */
    private void runPendingTasks() {
        List<Runnable> pending = new ArrayList<>(pendingTasks);
        for (Runnable task : pending) {
            task.run();
        }
        pendingTasks.clear();
    }

    public void addPendingTask(Runnable task) {
        if (pendingTasks == null) {
            pendingTasks = new ArrayList<>();
        }
        pendingTasks.add(task);
    }

    public NativeVideoController getVideoView() {
        return videoView;
    }

    public long getMediaDuration() {
        return mediaDuration;
    }

    /**
     * maxPosition only grows. For example, with max 5000, setting 3000 gives current 3000 and max
     * 5000, while setting 7000 moves both to 7000.
     */
    @Override
    public void setCurrentPosition(long position) {
        currentPosition = position;
        if (maxPosition > position) {
            position = maxPosition;
        }
        maxPosition = position;
    }

    @Override
    public long getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public boolean isPaused() {
        return false;
    }

    public void reportError(String message) {
        JSONObject info = new JSONObject();
        try {
            info.putOpt(StringHelper.getString(""), message);
        } catch (JSONException ignored) {
        }
        AdStatsReporter.getInstance().reportError(StringHelper.getString(""), info, null);
    }

    @Override
    public void setSoundEnabled(boolean enabled) {
        soundEnabled = enabled;
        if (videoView != null) {
            videoView.setSoundEnabled(enabled);
        }
    }

    public boolean isSoundEnabled() {
        return soundEnabled;
    }

    public void seekTo(int positionMs) {
        if (player != null) {
            player.seekTo(positionMs);
        }
    }

    @Override
    public boolean isBuffering() {
        return false;
    }

    /**
     * When ignoresStartOffset() is false, any position not greater than mediaDuration returns 0.
     * Otherwise elapsed = position − duration, and the window is added only when elapsed is 0 or
     * less. For example, position 2000, duration 5000 and offset 10000 outside play mode 2 gives
     * −3000 + 10000 = 7000.
     */
    public long computeSeekPosition(long currentPosition, long offsetMs) {
        long duration = getMediaDuration();
        if (!ignoresStartOffset()) {
            if (currentPosition == duration) {
                return 0;
            }
            if (currentPosition - duration < 0 || currentPosition == 0) {
                return 0;
            }
        }

        if (adModel == null) {
            return currentPosition;
        }

        // Long videos in play mode 2 are measured against a one-minute window
        long window = 60000;
        // In play mode 2 with offset 70000 while looping, a position at least 10000 past
        // lastSeekPosition returns that stored value unchanged.
        if (adModel.getPlayMode() == 2 && offsetMs > 60000) {
            if (looping) {
                long lastPosition = lastSeekPosition;
                if (currentPosition - lastPosition >= offsetMs - 60000) {
                    return lastPosition;
                }
            }
        } else {
            window = offsetMs;
        }
        long elapsed = currentPosition - duration;
        // The result is also stored in lastSeekPosition for the looping check on the next call.
        return lastSeekPosition = window * (elapsed > 0 ? 0 : 1) + elapsed;
    }

    /**
     * Does nothing when contextRef is null. Bit 256 lets only the first call per playback reach
     * VideoReporter. The notStarted argument is 1 when bit 2 is unmarked, and the last argument
     * passes bit 128.
     */
    public void reportEvent(int eventTag, int eventCode, String type, JSONArray errorInfo) {
        if (contextRef == null) {
            return;
        }
        PlaySession.PlayInfo info = new PlaySession.PlayInfo();
        info.setVideoDuration(getVideoDuration());
        long playPos = getPlayPosition();
        info.setPlayPosition(playPos);
        info.setPlayedDuration(getAdjustedPosition(playPos));
        info.setEventCode(eventTag);
        info.setSubCode(eventCode);
        info.setErrorDetails(errorInfo);
        // Report the error only once per playback
        if (!playFlags.isMarked(256)) {
            playFlags.mark(256);
            int notStarted = !playFlags.isMarked(2) ? 1 : 0;
            VideoReporter.reportPlayAction(getVideoView(), info, type, notStarted, playFlags.isMarked(128));
        }
    }

    /**
     * The surface is stored even when player is null, so syncSurface can attach it once a player
     * exists; queued tasks are then dispatched.
     */
    @Override
    public void onSurfaceTextureAvailable(RenderHost host, SurfaceTexture surface) {
        surfaceReady = true;
        surfaceTexture = surface;
        if (player != null) {
            player.setSurfaceTexture(surface);
            player.setSurfaceValid(surfaceReady);
        }
        LogUtils.d(StringHelper.getString(""), StringHelper.getString(""));
        dispatchPendingTasks();
    }

    public void setPendingFlush(boolean pendingFlush) {
        this.pendingFlush = pendingFlush;
    }

    /**
     * Static entry used by the Runnable posted in dispatchPendingTasks to reach the private
     * runPendingTasks.
     */
    public static void flushPending(BaseVideoController controller) {
        controller.runPendingTasks();
    }

    /**
     * Does not run tasks inline: it posts them to the ThreadUtils handler, and returns with
     * nothing posted when the queue is null or empty or pendingFlush is set.
     */
    public void dispatchPendingTasks() {
        LogUtils.d(StringHelper.getString(""), StringHelper.getString(""));
        if (pendingTasks == null || pendingTasks.isEmpty()) {
            return;
        }
        if (pendingFlush) {
            return;
        }
        LogUtils.d(StringHelper.getString(""), StringHelper.getString(""));
        ThreadUtils.getHandler().post(new Runnable() {
            @Override
            public void run() {
                flushPending(BaseVideoController.this);
            }
        });
    }

    /**
     * Unlike the texture path, this returns before dispatching when player is null, so queued
     * tasks wait for a later dispatch such as checkAndStart.
     */
    @Override
    public void onSurfaceHolderAvailable(RenderHost host, SurfaceHolder holder) {
        surfaceReady = true;
        surfaceHolder = holder;
        if (player == null) {
            return;
        }
        if (player != null) {
            player.setSurfaceHolder(holder);
        }
        LogUtils.d(StringHelper.getString(""), StringHelper.getString(""));
        dispatchPendingTasks();
    }

    /**
     * The player is told the surface is invalid before the reference is dropped; pending tasks are
     * still dispatched afterwards.
     */
    @Override
    public void onSurfaceTextureDestroyed(RenderHost host, SurfaceTexture surface) {
        surfaceReady = false;
        LogUtils.d(StringHelper.getString(""), StringHelper.getString(""));
        if (player != null) {
            player.setSurfaceValid(surfaceReady);
        }
        surfaceTexture = null;
        dispatchPendingTasks();
    }

    /**
     * Clears the holder and tells the player the surface is invalid, but does not dispatch pending
     * tasks.
     */
    @Override
    public void onSurfaceHolderDestroyed(RenderHost host, SurfaceHolder surface) {
        surfaceReady = false;
        surfaceHolder = null;
        if (player != null) {
            player.setSurfaceValid(surfaceReady);
        }
    }

    /**
     * Needs eventTracker. Marking bit 1 switches reportPlayStatus to its -900001 branch.
     */
    public void reportVideoPlay() {
        if (eventTracker == null) {
            return;
        }
        playFlags.mark(1);
        eventTracker.putExtra(StringHelper.getString(""), getExtraParams());
        VideoReporter.startSession(adModel, videoView, eventTracker, true);
    }

    public Map<String, Object> getExtraParams() {
        return null;
    }

    public boolean hasMediaDuration() {
        return mediaDuration > 0;
    }

    /**
     * Hands the stored texture or holder to the player only when it differs from what the player
     * already has; the choice follows usesTextureView.
     */
    public void syncSurface() {
        if (player == null) {
            return;
        }
        if (usesTextureView()) {
            if (surfaceTexture != null && surfaceTexture != player.getSurfaceTexture()) {
                player.setSurfaceTexture(surfaceTexture);
            }
        } else if (surfaceHolder != null && surfaceHolder != player.getSurfaceHolder()) {
            player.setSurfaceHolder(surfaceHolder);
        }
    }

    /**
     * Posting at the front of the main queue runs the refresh before other pending main-thread
     * messages. player is checked when the Runnable runs, because it may have changed by then.
     */
    public void refreshFrame() {
        mainHandler.postAtFrontOfQueue(new Runnable() {
            @Override
            public void run() {
                if (player != null) {
                    LogUtils.d(StringHelper.getString(""),
                            new Object[]{StringHelper.getString(""), Boolean.valueOf(surfaceReady)});
                    player.refreshFrame();
                }
            }
        });
    }

    /**
     * Sends the completion report together with the adjusted played duration and the completion
     * info.
     */
    public void reportPlayComplete() {
        PlaySession.PlayInfo info = new PlaySession.PlayInfo();
        long playPos = getPlayPosition();
        info.setPlayedDuration(getAdjustedPosition(playPos));
        info.setPlayPosition(playPos);
        info.setVideoDuration(getVideoDuration());
        info.setCompletionInfo(getCompletionInfo());
        VideoConfig config = VideoReporter.getVideoInfo(videoView);
        if (config != null) {
            config.putExtra(StringHelper.getString(""), this.getExtraParams());
        }
        VideoReporter.reportPlayComplete(videoView, info);
    }

    @Override
    public boolean isMuted() {
        return muted;
    }

    @Override
    public void setMuted(boolean muted) {
        this.muted = muted;
        if (player != null) {
            player.setMuted(muted);
        }
    }

    /**
     * Reads the live player position, unlike getCurrentPosition, which returns the stored field;
     * it is 0 when no player exists.
     */
    @Override
    public long getPlayPosition() {
        if (player == null) {
            return 0L;
        }
        return player.getCurrentPosition();
    }

    @Override
    public void setBufferPosition(long position) {
        bufferPosition = position;
    }

    @Override
    public RenderHost getVideoCallback() {
        return getVideoView();
    }

    @Override
    public void handleMessage(Message msg) {
    }

    @Override
    public VideoPlayer getPlayer() {
        return player;
    }

    /**
     * Returns 3 when the feature is enabled or mediaDuration is positive, and 0 otherwise.
     */
    public int getPlayerType() {
        int type = AdFeatureConfig.isEnabled(adModel) ? 3 : 0;
        if (hasMediaDuration()) {
            return 3;
        }
        return type;
    }

    /**
     * Assumes videoView is non-null. On success it clears pendingFlush first so
     * dispatchPendingTasks actually posts the queue. On failure it reports an error and leaves
     * queued tasks in place.
     */
    public boolean checkAndStart() {
        boolean ready = false;
        if (videoView.isViewReady() && surfaceReady) {
            ready = true;
        }
        if (ready || AdTypeChecker.matches(adModel) || ViewMaterialUtils.isSupported(adModel)) {
            setPendingFlush(false);
            dispatchPendingTasks();
            return true;
        } else {
            reportError(StringHelper.getString(""));
            return false;
        }
    }

    @Override
    public long getVideoDuration() {
        return getPlayer() == null ? 0 : getPlayer().getDuration();
    }

    @Override
    public boolean isPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public boolean isValid() {
        return false;
    }

    /**
     * The snapshot uses the stored currentPosition, not the live player position.
     */
    @Override
    public AdStateRecord getRecord() {
        AdStateRecord record = new AdStateRecord();
        record.currentPosition = currentPosition;
        record.playWhenReady = isPlayWhenReady();
        record.muted = isMuted();
        record.playState = getPlayState();
        return record;
    }

    /**
     * Marks the report as a replay and sends it through reportPlayStart, which marks bit 2 again.
     */
    public void reportReplay(boolean rewardPlayAgain) {
        PlaySession.PlayInfo info = new PlaySession.PlayInfo();
        info.setReplay(true);
        info.setRewardPlayAgain(rewardPlayAgain);
        VideoConfig config = VideoReporter.getVideoInfo(videoView);
        if (config != null) {
            config.putExtra(StringHelper.getString(""), this.getExtraParams());
        }
        reportPlayStart(videoView, info);
    }

    /**
     * Goes through reportStopEvent, which marks bit 8 before the end report is sent.
     */
    public void reportPlayStop() {
        PlaySession.PlayInfo info = new PlaySession.PlayInfo();
        long playPos = getPlayPosition();
        info.setPlayedDuration(getAdjustedPosition(playPos));
        info.setPlayPosition(playPos);
        info.setVideoDuration(getVideoDuration());
        VideoConfig config = VideoReporter.getVideoInfo(videoView);
        if (config != null) {
            config.putExtra(StringHelper.getString(""), this.getExtraParams());
        }
        reportStopEvent(getVideoView(), info);
    }

    public void setFullScreen(boolean enabled) {
        this.fullScreen = enabled;
    }

    /**
     * Listener stored by setProgressListener; the controller keeps it in progressListener.
     */
    public interface ProgressCallback {
        void onProgress(long currentPos, long progress);
    }
}
