// Stand-in for the video component's default player: no video engine is loaded here, so it keeps the play state it is
// told (started, paused, position, mute, surface) and shows no frame.
package com.bykv.vk.openvk.component.video.config.player;

import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;

import com.bykv.vk.openvk.component.video.api.VideoPlayer;
import com.bykv.vk.openvk.component.video.api.media.VideoConfig;
import com.bytedance.sdk.openadsdk.upie.UpieOptions;

public class DefaultVideoPlayer implements VideoPlayer {
    /** State of a released player. */
    public static final int STATE_RELEASED = 200;
    /** State of a stopped player. */
    public static final int STATE_STOPPED = 203;

    private final String tag;
    private Listener listener;
    private VideoConfig config;
    private UpieOptions options;
    private SurfaceTexture surfaceTexture;
    private SurfaceHolder surfaceHolder;
    private boolean playing;
    private boolean paused;
    private boolean muted;
    private long position;
    private int state;

    public DefaultVideoPlayer(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public int getState() {
        return state;
    }

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void setVideoConfig(VideoConfig config) {
        this.config = config;
    }

    @Override
    public void setPlayOptions(UpieOptions options) {
        this.options = options;
    }

    @Override
    public void start(boolean autoPlay, long position, boolean muted) {
        this.position = Math.max(position, 0);
        this.muted = muted;
        playing = autoPlay;
        paused = !autoPlay;
    }

    @Override
    public void pause() {
        if (playing) {
            playing = false;
            paused = true;
        }
    }

    @Override
    public void resume() {
        if (paused) {
            paused = false;
            playing = true;
        }
    }

    @Override
    public void restart() {
        start(true, 0, muted);
    }

    @Override
    public void stop() {
        playing = false;
        paused = false;
        state = STATE_STOPPED;
    }

    @Override
    public void release() {
        stop();
        state = STATE_RELEASED;
        if (listener != null) {
            listener.onRelease(this);
        }
    }

    @Override
    public void seekTo(long position) {
        this.position = Math.max(position, 0);
        if (listener != null) {
            listener.onSeekComplete(this, true);
        }
    }

    @Override
    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    @Override
    public void setSurfaceTexture(SurfaceTexture surface) {
        surfaceTexture = surface;
    }

    @Override
    public SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }

    @Override
    public void setSurfaceHolder(SurfaceHolder holder) {
        surfaceHolder = holder;
    }

    @Override
    public SurfaceHolder getSurfaceHolder() {
        return surfaceHolder;
    }

    @Override
    public void setSurfaceValid(boolean valid) {
    }

    @Override
    public void refreshFrame() {
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public boolean isPaused() {
        return paused;
    }

    /**
     * Always false in this stub, since nothing is ever played to its end; a real player reports
     * true once playback reaches the end of the video.
     */
    @Override
    public boolean isCompleted() {
        return false;
    }

    @Override
    public long getCurrentPosition() {
        return position;
    }

    /**
     * Always 0 in this stub, as no video is ever opened; a real player gives the length of the
     * video it has loaded.
     */
    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public int getBufferCount() {
        return 0;
    }
}
