// Stand-in for the native voice effect library: no effect is applied; sound is played and saved unchanged.
package io.microshow.aisound;

import android.content.Context;
import android.media.MediaPlayer;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class AiSound {

    public interface IAiSoundListener {
        void onFinish(String inputSoundPath, String outputSoundPath, int type);

        void onError(String error);
    }

    public static MediaPlayer player;

    public static void init(Context context) {
    }

    public static synchronized boolean isPlay() {
        return player != null && player.isPlaying();
    }

    public static synchronized void playSound(String path, int type) {
        stopSound();
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            mediaPlayer.start();
            player = mediaPlayer;
        } catch (IOException | RuntimeException e) {
            mediaPlayer.release();
        }
    }

    public static synchronized void stopSound() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public static void saveSoundAsync(final String inputPath, final String outputPath, final int type, final IAiSoundListener listener) {
        new Thread(() -> {
            try (InputStream in = new FileInputStream(inputPath); OutputStream out = new FileOutputStream(outputPath)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } catch (IOException e) {
                if (listener != null) {
                    listener.onError(e.getMessage());
                }
                return;
            }
            if (listener != null) {
                listener.onFinish(inputPath, outputPath, type);
            }
        }).start();
    }

    public static void close() {
        stopSound();
    }
}
