/*
 * Starts playback as soon as the MediaPlayer is prepared, after logging, whether or not the host
 * AudioPlayer has a callback set.
 */
package app.download.core;

import android.media.MediaPlayer;

public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final AudioPlayer host;

    public VideoPreparedListener(AudioPlayer player) {
        this.host = player;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        Logger2.log(StringHelper.getString(""), StringHelper.getString(""));
        AudioPlayer.PlaybackCallback callback = this.host.callback;
        if (callback != null) {
            // the duration in seconds is read but not passed on
            int duration = player.getDuration() / 1000;
        }
        // Calling start is valid here because onPrepared fires only once the player has reached
        // the prepared state.
        player.start();
    }
}
