/*
 * Singleton that applies a loudness enhancer and an equalizer to a range of audio session ids
 * around one freshly generated by AudioManager. configure stores band count, band level and gain,
 * then calls applyEffects only when a stored preference flag is true, catching and logging any
 * failure. applyEffects rebuilds the sessionIds list on each pass and uses the running flag to
 * skip calls that arrive while a pass is in progress.
 */
package app.download.core;

import android.annotation.SuppressLint;
import android.media.AudioManager;
import android.media.audiofx.Equalizer;
import android.media.audiofx.LoudnessEnhancer;

public class AudioBoost {

    public static final String TAG = StringHelper.getString("");
    /**
     * Rebuilt on every applyEffects pass; holds the session ids tried in the latest pass.
     */
    public final java.util.ArrayList<Integer> sessionIds = new java.util.ArrayList<>();
    public short bandCount;
    public short bandLevel;
    public float gain;
    /**
     * True while applyEffects is working; a call made meanwhile returns without doing anything.
     */
    public boolean running = false;

    public static AudioBoost getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void configure(short bandCount, short bandLevel, float gain) {
        this.bandCount = bandCount;
        this.bandLevel = bandLevel;
        this.gain = gain;
        // Effects are applied only when this preference is true, and it defaults to false.
        final boolean enabled = Prefs.getBoolean(StringHelper.getString(""), false);
        AppLog.logDebugIfNotEmpty(TAG, StringHelper.getString("") + enabled);
        if (enabled) {
            try {
                applyEffects();
            } catch (Exception e) {
                e.printStackTrace();
                AppLog.logDebugIfNotEmpty(TAG, StringHelper.getString("") + e.getMessage());
            }
        }
    }

    // Applies loudness and equalizer effects to session ids spread around a freshly generated one.
    public final void applyEffects() {
        if (!running) {
            running = true;
            sessionIds.clear();
            int count = Prefs.getCount(StringHelper.getString(""));
            // Example: count 0 gives 30 steps and count 1 gives 31 * 2 = 62 steps; each step adds
            // two ids, so the list ends with 2 * max entries.
            int max = (count + 30) * (count + 1);
            AudioManager audioManager = (AudioManager) AppInitializer.Holder.INSTANCE.getContext()
                    .getSystemService(StringHelper.getString(""));
            int audioSessionId = audioManager.generateAudioSessionId();
            for (int i = 1; i <= max; i++) {
                // Ids step outward in multiples of 8 on both sides: base 1000 yields 992, 1008,
                // 984, 1016 and so on, and the base id itself is never added.
                sessionIds.add(audioSessionId - (8 * i));
                sessionIds.add((8 * i) + audioSessionId);
            }
            AppLog.logDebugIfNotEmpty(TAG, StringHelper.getString("") + max);
            AppLog.logDebugIfNotEmpty(TAG, StringHelper.getString("") + count);
            AppLog.logDebugIfNotEmpty(TAG, StringHelper.getString("") + audioSessionId);
            AppLog.logDebugIfNotEmpty(TAG, StringHelper.getString("") + sessionIds.size());
            AppLog.logDebugIfNotEmpty(TAG, StringHelper.getString("") + sessionIds);

            for (int sessionId : sessionIds) {
                AppLog.logDebugIfNotEmpty(TAG, StringHelper.getString("") + sessionId);
                try {
                    // Each effect has its own try block, so a session id that rejects the loudness
                    // enhancer can still get the equalizer.
                    LoudnessEnhancer loudnessEnhancer = new LoudnessEnhancer(sessionId);
                    loudnessEnhancer.setEnabled(true);
                    // Target gain scales 7000 by gain, so gain 0.5 gives 3500.
                    loudnessEnhancer.setTargetGain((int) (7000 * gain));
                    AppLog.logDebugIfNotEmpty(TAG, StringHelper.getString("") + sessionId);
                } catch (Throwable t) {
                    AppLog.logChunkedError(TAG, StringHelper.getString("") + sessionId + StringHelper.getString("") + t.getMessage());
                }
                try {
                    Equalizer equalizer = new Equalizer(0, sessionId);
                    equalizer.setEnabled(true);
                    // Every band from 0 to bandCount - 1 gets the same level; bandLevel 1000 with
                    // gain 0.5 gives 500.
                    short scaledLevel = (short) (bandLevel * gain);
                    for (short band = 0; band < bandCount; band++) {
                        equalizer.setBandLevel(band, scaledLevel);
                    }
                    AppLog.logDebugIfNotEmpty(TAG, StringHelper.getString("") + sessionId);
                } catch (Exception e2) {
                    AppLog.logChunkedError(TAG, StringHelper.getString("") + sessionId + StringHelper.getString("") + e2.getMessage());
                }
            }

            running = false;
        }
    }

    /**
     * Holder idiom: INSTANCE is created when getInstance first touches this nested class.
     */
    public static class InstanceHolder {
        @SuppressLint("StaticFieldLeak")
        public static final AudioBoost INSTANCE = new AudioBoost();
    }
}
