/*
 * Volume utilities. setMusicVolume scales a fraction to the music stream's maximum and applies it
 * at once. sendVolumeMessage debounces requests through a main-looper Handler and, one second
 * after the latest call, broadcasts the volume and the immediate flag in an Intent. Each call
 * removes the pending message, so only the last request within a one-second window is broadcast.
 */
package app.download.core;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

public class VolumeHelper {

    public static Handler volumeHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // The instanceof test also rejects a null obj.
            if (msg.what == 1 && msg.obj instanceof VolumeMessage) {
                VolumeMessage volumeMessage = (VolumeMessage) msg.obj;
                Intent intent = new Intent(StringHelper.getString(""));
                intent.putExtra(StringHelper.getString(""), volumeMessage.volume);
                intent.putExtra(StringHelper.getString(""), volumeMessage.immediate);
                // Needs AppInitializer's application to be set by the time the delayed message
                // fires.
                AppInitializer.Holder.INSTANCE.application.sendBroadcast(intent);
            }
        }
    };

    public static void setMusicVolume(float volume) {
        Context context = AppInitializer.Holder.INSTANCE.application;
        AudioManager audioManager = (AudioManager) context.getSystemService(
                StringHelper.getString(""));
        int streamMusic = AudioManager.STREAM_MUSIC;
        int maxVolume = audioManager.getStreamMaxVolume(streamMusic);
        // Truncates toward zero: 0.5 with a maximum of 15 gives index 7. Only a volume in 0..1
        // maps inside 0..max.
        int newVolume = (int) (volume * (float) maxVolume);
        // Flags 0 asks for no volume UI and no feedback sound.
        int flags = 0;
        audioManager.setStreamVolume(streamMusic, newVolume, flags);
    }

    public static void sendVolumeMessage(float volume, boolean immediate) {
        // Drops any queued request, so rapid calls collapse into one broadcast.
        volumeHandler.removeMessages(1);
        Message message = Message.obtain();
        message.what = 1;
        VolumeMessage volumeMessage = new VolumeMessage(volume, immediate);
        message.obj = volumeMessage;
        volumeHandler.sendMessageDelayed(message, 1000L);
    }

    public static class VolumeMessage {
        public float volume;
        public boolean immediate;

        public VolumeMessage(float volume, boolean immediate) {
            this.volume = volume;
            this.immediate = immediate;
        }
    }
}
