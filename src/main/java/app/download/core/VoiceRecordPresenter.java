/*
 * Presenter that ties a VoicePlayer to an attached host. It stops playback before a new recording,
 * stops recording when permission is granted and the player is not idle, formats elapsed time for
 * the host, and tears everything down on detach. Its state lives in public fields for the
 * subscription, the player, the record time and the start time.
 */
package app.download.core;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.dl.leidian.loud.R;

import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.Locale;

import org.jetbrains.annotations.Nullable;

public final class VoiceRecordPresenter extends ActivityHolder<TaskCallback2> {
    public Disposable subscription;
    public VoicePlayer recorder;
    public AudioRecorder.RecordTime recordTime;
    public long startTime;

    public VoiceRecordPresenter(@Nullable TaskCallback2 callback) {
        super(callback);
        AppLog.logDebugMessage(StringHelper.getString(""));
        recorder = new VoicePlayer();
    }

    @Override
    public void detach() {
        // The host is cleared first; then the subscription is disposed and the player is cancelled
        // and released.
        host = null;
        Disposable disposable = subscription;
        if (disposable != null) {
            disposable.dispose();
        }
        VoicePlayer voicePlayer = recorder;
        if (voicePlayer != null) {
            voicePlayer.cancel();
        }
        VoicePlayer player = recorder;
        if (player != null) {
            // The player is marked paused before its MediaPlayer is released, and a release
            // failure is swallowed so detach always completes.
            player.paused = true;
            try {
                if (player.mediaPlayer != null) {
                    player.mediaPlayer.release();
                }
            } catch (Exception e) {
                // Ignore release failures
            }
        }
    }

    // A new recording starts: the last one stops playing
    public void prepareRecord() {
        if (recorder != null) {
            recorder.stopPlayback();
        }
    }

    public boolean canRecord() {
        return isAttached();
    }

    public void stopRecord() {
        // Does nothing unless the permission named by the string lookup is granted, the player
        // exists and its state is not IDLE.
        Activity context = getActivity();
        if (ContextCompat.checkSelfPermission(context,
                StringHelper.getString("")) != PackageManager.PERMISSION_GRANTED) return;

        VoicePlayer voicePlayer = recorder;
        if (voicePlayer == null) return;

        PlayState playerState = voicePlayer.playState;
        if (playerState == PlayState.IDLE) return;

        AppLog.logDebugMessage(StringHelper.getString(""));

        Disposable disposable = subscription;
        // subscription is disposed without a null check, so it must already be set when a non-idle
        // stop happens.
        disposable.dispose();

        if (recorder != null) {
            recorder.stopPlayback();
        }
    }

    public final void updateTimeText(AudioRecorder.RecordTime recordTime) {
        // Hours, minutes and seconds are passed in that order into the format string from
        // resources, using the default locale.
        Object[] hms = new Object[]{recordTime.hours, recordTime.minutes, recordTime.seconds};
        Object[] formatArgs = Arrays.copyOf(hms, 3);
        String timeFormat = getContext().getString(R.string.voice_string_voice_record_time_format);
        String timeText = String.format(Locale.getDefault(), timeFormat, formatArgs);
        // The formatted time goes to the host's onFailure; host is null after detach, so calling
        // this afterwards throws NullPointerException.
        host.onFailure(timeText);
    }

}
