/*
 * Process-wide wrapper around a MediaPlayer that offers pause and resume and is reached through a
 * lazily created singleton.
 */
package app.download.core;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;

public class AudioPlayer {
    public static final String LOG_TAG = StringHelper.getString("");
    public MediaPlayer player;
    public int playbackState;
    public PlaybackCallback callback;

    /**
     * Pauses playback if it is playing.
     */
    public void pause() {
        // A null player makes this a no-op rather than an error.
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    /**
     * Resumes playback if it is not playing.
     */
    public void resume() {
        if (player != null && !player.isPlaying()) {
            player.start();
        }
    }

    /**
     * Holder idiom: INSTANCE is created the first time getInstance touches this class, and class
     * initialization makes that creation thread-safe.
     */
    public static class InstanceHolder {
        @SuppressLint("StaticFieldLeak")
        public static final AudioPlayer INSTANCE = new AudioPlayer();
    }

    public static AudioPlayer getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public interface PlaybackCallback {
    }
}
