// Stand-in for the video SDK's player: no video engine is loaded here, so a player has no video and its size is 0.
package com.bykv.vk.openvk.component.video.api;

import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;

import com.bykv.vk.openvk.component.video.api.media.VideoConfig;
import com.bykv.vk.openvk.component.video.api.media.VideoError;
import com.bytedance.sdk.openadsdk.upie.UpieOptions;

import org.json.JSONObject;

public interface VideoPlayer {
    /** What a player tells of its play. */
    interface Listener {
        void onPrepared(VideoPlayer player);

        void onCompletion(VideoPlayer player);

        void onBufferingStart(VideoPlayer player, int what, int extra, int position);

        void onBufferingEnd(VideoPlayer player, int what);

        void onBufferingUpdate(VideoPlayer player, int percent);

        void onVideoSizeChanged(VideoPlayer player, int width, int height);

        void onRenderStart(VideoPlayer player, long elapsed);

        void onProgressUpdate(VideoPlayer player, long position, long duration);

        void onError(VideoPlayer player, VideoError error);

        void onPlayLog(VideoPlayer player, JSONObject log, String tag);

        void onSeekComplete(VideoPlayer player, boolean success);

        void onRelease(VideoPlayer player);
    }

    void setListener(Listener listener);

    void setVideoConfig(VideoConfig config);

    void setPlayOptions(UpieOptions options);

    void start(boolean autoPlay, long position, boolean muted);

    void pause();

    void resume();

    void restart();

    void stop();

    void release();

    void seekTo(long position);

    void setMuted(boolean muted);

    void setSurfaceTexture(SurfaceTexture surface);

    SurfaceTexture getSurfaceTexture();

    void setSurfaceHolder(SurfaceHolder holder);

    SurfaceHolder getSurfaceHolder();

    void setSurfaceValid(boolean valid);

    void refreshFrame();

    boolean isPlaying();

    boolean isPaused();

    boolean isCompleted();

    long getCurrentPosition();

    long getDuration();

    int getBufferCount();

    default int getVideoWidth() {
        return 0;
    }

    default int getVideoHeight() {
        return 0;
    }
}
