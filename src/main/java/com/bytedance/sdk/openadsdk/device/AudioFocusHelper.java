/*
 * Requests and releases transient audio focus for media playback, behind a settings flag that is
 * read once at construction. When the flag is off, no listener or audio manager is created,
 * requestAudioFocus returns -1 and abandonAudioFocus does nothing. On API 26 and above the request
 * is built as an AudioFocusRequest and kept in a field so abandonAudioFocus can release that same
 * object. Older releases use the stream-based calls, which are matched by the listener. Each
 * request should be paired with an abandon on the same instance.
 */
package com.bytedance.sdk.openadsdk.device;

import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

import com.bytedance.sdk.openadsdk.core.SdkContext;

import app.download.core.StringHelper;

public class AudioFocusHelper {
    /**
     * Copied from settings in the constructor; every later call checks this field rather than the
     * settings.
     */
    public boolean enabled = false;
    public AudioManager.OnAudioFocusChangeListener focusListener;
    public AudioManager audioManager;
    public AudioAttributes audioAttributes;
    public AudioFocusRequest focusRequest;

    public AudioFocusHelper() {
        enabled = SdkContext.getSettings().isAudioFocusEnabled();
        if (enabled) {
            // The listener ignores every focus change. Both focus APIs take a listener, and
            // abandoning on older releases matches on this same instance.
            focusListener = new AudioManager.OnAudioFocusChangeListener() {
                @Override
                public void onAudioFocusChange(int i) {

                }
            };
            audioManager = (AudioManager) SdkContext.getContext().getSystemService(StringHelper.getString(""));
        }
    }

    public int requestAudioFocus() {
        // Stays -1 when the flag is off or no audio manager was obtained; otherwise it is the
        // AudioManager result code.
        int status = -1;
        if (enabled) {
            audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Because delayed gain is accepted, the system may answer with a delayed result
                // instead of granting focus at once.
                focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                        .setWillPauseWhenDucked(true)
                        .setAcceptsDelayedFocusGain(true)
                        .setOnAudioFocusChangeListener(focusListener)
                        .setAudioAttributes(audioAttributes)
                        .build();
                if (audioManager != null) {
                    status = audioManager.requestAudioFocus(focusRequest);
                }
            } else {
                if (audioManager != null) {
                    status = audioManager.requestAudioFocus(
                            focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                }
            }
        }
        return status;
    }

    public void abandonAudioFocus() {
        if (!enabled) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (audioManager != null) {
                // Must be given the same request object that requestAudioFocus stored.
                audioManager.abandonAudioFocusRequest(focusRequest);
            }
        } else {
            if (audioManager != null) {
                audioManager.abandonAudioFocus(focusListener);
            }
        }
    }
}
