// Stand-in for the ad SDK's video player view: the player is the SDK's engine, which isn't here, so it only keeps the play state
package com.kwad.sdk.core.video.videoview;

import android.content.Context;
import android.widget.FrameLayout;

public class VideoPlayerView extends FrameLayout {
    private static final int STATE_IDLE = 0;
    private static final int STATE_PLAYING = 1;
    private static final int STATE_PAUSED = 2;
    private static final int STATE_COMPLETED = 3;

    private int state = STATE_IDLE;

    public VideoPlayerView(Context context) {
        super(context);
    }

    public boolean isIdle() {
        return state == STATE_IDLE;
    }

    public boolean isPaused() {
        return state == STATE_PAUSED;
    }

    public boolean isCompleted() {
        return state == STATE_COMPLETED;
    }

    public void start() {
        state = STATE_PLAYING;
    }

    public void restart() {
        state = STATE_PLAYING;
    }

    public void pause() {
        if (state == STATE_PLAYING) {
            state = STATE_PAUSED;
        }
    }

    public void release() {
        state = STATE_IDLE;
    }
}
