// Stand-in for the video component's controller interface: what a host asks of the controller that drives a player
// (play, pause, seek, state, listeners, reports).
package com.bykv.vk.openvk.component.video.api.callback;

import android.graphics.SurfaceTexture;

import com.bykv.vk.openvk.component.video.api.VideoPlayer;
import com.bykv.vk.openvk.component.video.api.control.listener.FullScreenListener;
import com.bykv.vk.openvk.component.video.api.control.listener.VideoActionListener;
import com.bykv.vk.openvk.component.video.api.control.listener.VideoStateListener;
import com.bykv.vk.openvk.component.video.api.media.VideoConfig;
import com.bytedance.sdk.openadsdk.upie.UpieOptions;

import java.util.Map;

public interface PlayerCallback {
    boolean playVideo(VideoConfig videoConfig);

    void setVideoConfig(VideoConfig videoConfig);

    VideoPlayer getPlayer();

    RenderHost getVideoCallback();

    void playFrom(long position);

    void resume();

    void resumeFromPosition();

    void replayVideo();

    void pausePlayback();

    void pausePlayerOnly();

    void pauseWithParams(Map<String, Object> params);

    void closeVideo(boolean byUser, int reason);

    void close();

    void release();

    void setStartPosition(long position);

    void setCurrentPosition(long position);

    long getCurrentPosition();

    long getPlayPosition();

    long getMaxPlayedPosition();

    void setBufferPosition(long position);

    long getVideoDuration();

    long getBufferDuration();

    int getBufferCount();

    int getMaxPlayPercent();

    int getPlayState();

    void setPlayWhenReady(boolean playWhenReady);

    boolean isPlayWhenReady();

    boolean isAutoPlay();

    boolean isPaused();

    boolean isBuffering();

    boolean isCompleted();

    boolean isCompletedState();

    boolean hasCompleted();

    boolean isMiniPlayer();

    boolean isBelowLoopLimit();

    /** Whether the play count is still within the ad's loop limit; an ad without a loop limit has none left. */
    default boolean isWithinLoopLimit() {
        return false;
    }

    void setEndState(boolean ended);

    void resetPlayState();

    void onPlayStarted(boolean replay);

    boolean ignoresStartOffset();

    void startWithSurface();

    void setSurface(SurfaceTexture surface);

    UpieOptions getPlayOptions();

    void setMuted(boolean muted);

    boolean isMuted();

    void setSoundEnabled(boolean enabled);

    void setAudioEnabled(boolean enabled);

    void setExtraParams(Map<String, Object> params);

    Map<String, Object> getVideoParams();

    Map<String, Object> getCompletionInfo();

    void setActionListener(VideoActionListener listener);

    void setVideoStateListener(VideoStateListener listener);

    void setFullScreenListener(FullScreenListener listener);

    void reportPlayOver(int reason);

    void reportPlayPause();

    void reportPause(Map<String, Object> params);

    void reportClose(int reason);
}
