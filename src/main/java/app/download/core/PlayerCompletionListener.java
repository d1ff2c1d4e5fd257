/*
 * On playback completion, logs the event and clears the AudioPlayer's stored callback, so a
 * callback is dropped once playback has finished.
 */
package app.download.core;

import android.media.MediaPlayer;

public class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
   public final AudioPlayer player;

   public PlayerCompletionListener(AudioPlayer player) {
      this.player = player;
   }

   @Override
   public void onCompletion(MediaPlayer mediaPlayer) {
      Logger2.c(StringHelper.getString(""), StringHelper.getString(""));
      AudioPlayer.PlaybackCallback callback = this.player.callback;
      if (callback != null) {
         PlayerCallback playerCallback = (PlayerCallback) callback;
         // Clearing happens only when a callback is set; a null callback leaves the player
         // untouched.
         this.player.callback = null;
      }
   }
}
