/*
 * Controls the music stream volume for a host listener. The constructor registers a broadcast
 * receiver and reports the current level to the host. It also prepares a test MediaPlayer and
 * shares its audio session id with LoudnessController. updateVolumeLevel applies a new level and
 * reports it; when asked, it schedules a debounced handler message that reapplies the stored float
 * volume, stops playback and posts a ThreadStarter. detach unregisters the receiver and drops the
 * host and AudioManager.
 */
package app.download.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.core.content.ContextCompat;

import com.dl.leidian.loud.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VolumeController extends ActivityHolder<ValueListener> {

    public AudioManager audioManager;
    public BroadcastReceiver volumeReceiver;
    /**
     * Last level passed to updateVolumeLevel; a repeat of the same level is ignored unless force
     * is set.
     */
    public int currentLevel;
    public MediaPlayer player;
    /**
     * Float volume stored by setVolume and reapplied each time the handler runs.
     */
    public float volume;
    public final Handler handler;

    /**
     * Fails with NullPointerException when the activity returns no system service. Otherwise the
     * service is cast to AudioManager. The handler is created last, after the player it uses is
     * ready.
     */
    public VolumeController(@Nullable ValueListener listener) {
        super(listener);
        Object volumeService = getActivity().getSystemService(StringHelper.getString(""));
        if (volumeService == null) {
            throw new NullPointerException(StringHelper.getString(""));
        } else {
            this.audioManager = (AudioManager) volumeService;
            this.volumeReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(@Nullable Context context, @Nullable Intent intent) {
                    // Reacts only to the filtered action with the given int extra equal to 3, and
                    // only while attached. It passes the live stream level as user-changed,
                    // without force or scheduling.
                    if (intent != null && KotlinChecks.areEqual(StringHelper.getString(""), intent.getAction()) && intent.getIntExtra(StringHelper.getString(""), -1) == 3 && isAttached()) {
                        updateVolumeLevel(getCurrentVolume(), true, false, false, StringHelper.getString(""));
                    }
                }
            };
            IntentFilter filter = new IntentFilter();
            filter.addAction(StringHelper.getString(""));
            // Registered on the application, and detach unregisters on that same application.
            AppInitializer.Holder.INSTANCE.application.registerReceiver(this.volumeReceiver, filter);
            host.onStateChanged(getCurrentVolume(), true);
            MediaPlayer mediaPlayer = MediaPlayer.create(getContext(), R.raw.voice_test_volume_level);
            KotlinChecks.checkNotNullField(mediaPlayer, StringHelper.getString(""));
            this.player = mediaPlayer;
            LoudnessController.getInstance().pendingSessionId = this.player.getAudioSessionId();
            AudioAttributes attributes = (new AudioAttributes.Builder()).setContentType(2).setFlags(2).setUsage(1).build();
            this.player.setAudioAttributes(attributes);
            AppLog.logDebugMessage(StringHelper.getString("") + LoudnessController.InstanceHolder.INSTANCE.pendingSessionId);
            this.handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(@NotNull Message msg) {
                    KotlinChecks.checkNotNullParameter(msg, StringHelper.getString(""));
                    super.handleMessage(msg);
                    VolumeController.this.setVolume(VolumeController.this.volume);
                    if (VolumeController.this.player.isPlaying()) {
                        VolumeController.this.player.stop();
                    }
                    AppLog.logDebugMessage(StringHelper.getString(""));
                    AppInitializer app = AppInitializer.Holder.INSTANCE;
                    KotlinChecks.checkNotNullField(app, StringHelper.getString(""));
                    // Runs 200 ms after the last scheduling call. After reapplying and stopping,
                    // it posts a ThreadStarter 1500 ms later on the app main handler.
                    app.mainHandler.postDelayed(new ThreadStarter(VolumeController.this), 1500L);
                }
            };
        }
    }

    @Override
    public void detach() {
        host = null;
        if (volumeReceiver != null) {
            AppInitializer.Holder.INSTANCE.application.unregisterReceiver(volumeReceiver);
        }

        volumeReceiver = null;
        audioManager = null;
    }

    public void applyStreamVolume(int level) {
        // Fetches the AudioManager afresh from the context, so it works even after audioManager is
        // cleared. Flag 0 sets the level without showing the system volume UI.
        AudioManager manager = ContextCompat.getSystemService(getContext(), AudioManager.class);
        if (manager != null) {
            manager.setStreamVolume(AudioManager.STREAM_MUSIC, level, 0);
        }

    }

    public void setVolume(float volume) {
        AppLog.logDebugMessage(StringHelper.getString("") + volume);
        // Forwards the volume to VolumeHelper and then stores it for the handler to reapply later.
        VolumeHelper.sendVolumeMessage(volume, true);
        this.volume = volume;
    }

    public final int getCurrentVolume() {
        int level;
        if (audioManager == null) {
            level = 0;
        } else {
            KotlinChecks.checkNotNull(audioManager);
            level = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }

        return level;
    }

    public final int getMaxVolume() {
        int level;
        if (audioManager == null) {
            level = 0;
        } else {
            KotlinChecks.checkNotNull(audioManager);
            level = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        }

        return level;
    }

    /**
     * A level above the stream maximum is stored and reported to the host but not applied. For
     * example, with max 15, level 16 skips applyStreamVolume and host.onProgress. With
     * scheduleApply, any pending message 1 is removed before a new one is sent, so calls at 0, 100
     * and 250 ms result in a single handler run at 450 ms.
     */
    public void updateVolumeLevel(int level, boolean userChanged, boolean force, boolean scheduleApply, @NotNull String reason) {
        KotlinChecks.checkNotNullParameter(reason, StringHelper.getString(""));
        if (currentLevel != level || force) {
            AppLog.logDebugMessage(StringHelper.getString("") + level + StringHelper.getString("") + reason);
            currentLevel = level;
            if (level <= getMaxVolume()) {
                applyStreamVolume(level);
                host.onProgress(0.0F);
            }

            host.onStateChanged(level, userChanged);
            if (scheduleApply) {
                handler.removeMessages(1);
                handler.sendEmptyMessageDelayed(1, 200L);
            }
        } else {
            AppLog.logDebugMessage(StringHelper.getString(""));
        }

    }
}
