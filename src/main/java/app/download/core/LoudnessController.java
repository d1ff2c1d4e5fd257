/*
 * Drives loudness boosting through Android's LoudnessEnhancer and Equalizer effects, kept in one
 * lazily created instance. A GainReceiver broadcast carries a gain and an effects flag. When
 * either the gain or the target session has changed, the receiver stores the gain in volume and
 * runs applyGain on TaskExecutor2. applyGain either zeroes the effects or rebinds the per-session
 * effects to pendingSessionId and calls applyEffects, which scales volume into an enhancer gain
 * and equalizer band levels. Two pairs of effects are kept: base ones, boosted only when effects
 * are enabled, and per-session ones, recreated for each nonzero session.
 */
package app.download.core;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.audiofx.Equalizer;
import android.media.audiofx.LoudnessEnhancer;
import android.os.Bundle;

import com.tencent.bugly.crashreport.CrashReport;

// 音频效果调整的逻辑单元在这里
public class LoudnessController {

    /**
     * The holder class is loaded only on the first getInstance call, so class initialization
     * creates the single instance lazily and thread-safely.
     */
    public static class InstanceHolder {
        @SuppressLint("StaticFieldLeak")
        public static final LoudnessController INSTANCE = new LoudnessController();
    }

    public static final String TAG = StringHelper.getString("");

    public AudioManager audioManager;

    public LoudnessEnhancer baseEnhancer;
    public Equalizer baseEqualizer;

    public BroadcastReceiver receiver = null;

    public int sessionId = 0;

    public float volume;

    public Context context;

    public LoudnessEnhancer enhancer;

    public Equalizer equalizer;

    public short bandCount;
    public short maxBandLevel;

    /**
     * Session the effects should follow; applyGain copies it into sessionId when the gain is
     * nonzero.
     */
    public int pendingSessionId = 0;

    public static LoudnessController getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public class GainReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            // Without extras the gain defaults to 0, which switches effects off, and the flag
            // defaults to true.
            float gain = 0;
            boolean enableFx = true;
            if (extras != null) {
                gain = extras.getFloat(StringHelper.getString(""));
                enableFx = extras.getBoolean(StringHelper.getString(""), true);
            }

            AppLog.logDebugIfNotEmpty(StringHelper.getString(""),
                    StringHelper.getString("") + gain
                    + StringHelper.getString("") + volume);

            // Skips the work when nothing has changed: the gain is the same and the effects
            // already follow the pending session.
            if (volume == gain && sessionId == pendingSessionId) {
                return;
            }
            volume = gain;

            final boolean _enableFx = enableFx;
            // The flag is copied to a final local because enableFx is reassigned above, and the
            // lambda can only capture an effectively final variable.
            TaskExecutor2.Holder.INSTANCE.execute(() -> applyGain(LoudnessController.this, _enableFx));
        }
    }

    public static void applyGain(LoudnessController controller, boolean enableFx) {
        // Zero gain sets both enhancers' gains and every band of both equalizers to 0. On this
        // path sessionId is not updated and the volume is not persisted.
        if (controller.volume == 0) {
            AudioBoost.getInstance().configure(controller.bandCount,
                    controller.maxBandLevel, controller.volume);
            try {
                controller.baseEnhancer.setTargetGain(0);
            } catch (Throwable e) {
                // ignore
            }
            try {
                if (controller.enhancer != null) {
                    controller.enhancer.setTargetGain(0);
                }
            } catch (Throwable e) {
                // ignore
            }

            try {
                for (short i = 0; i < controller.bandCount; i++) {
                    controller.baseEqualizer.setBandLevel(i, (short) 0);
                    if (controller.equalizer != null) {
                        controller.equalizer.setBandLevel(i, (short) 0);
                    }
                }
            } catch (Exception e) {
                String errorMessage = StringHelper.getString("") + e.getMessage();
                AppLog.logChunkedError(TAG, errorMessage);
            }
        } else {
            try {
                // 会话ID不为0时，为该会话重新创建音效组件
                controller.sessionId = controller.pendingSessionId;
                if (controller.sessionId != 0) {
                    controller.createLoudnessEnhancer(controller.sessionId);
                    controller.createEqualizer(controller.sessionId);
                }

                AudioBoost.getInstance().configure(controller.bandCount,
                        controller.maxBandLevel, controller.volume);

                // 实际上的音效处理
                controller.applyEffects(enableFx);
                // Only a nonzero gain that was applied without an exception reaches this store.
                Prefs.putStoredFloat(controller.volume);

                AppLog.logDebugIfNotEmpty(TAG,
                        StringHelper.getString("") + controller.volume
                        + StringHelper.getString("") + controller.sessionId);
            } catch (Exception e) {
                String errorMessage = StringHelper.getString("") + e.getMessage();
                AppLog.logChunkedError(TAG, errorMessage);
                CrashReport.postCatchedException(e);
            }
        }
    }

    // ---------------------------------------------------------------------------------------------

    /**
     * 应用音效设置
     */
    public final void applyEffects(boolean enableFx) {

        AppLog.logDebugIfNotEmpty(TAG, StringHelper.getString("") + enableFx);

        // LoudnessEnhancer takes millibels, so a volume of 0.5 becomes a 3500 mB target, and the
        // per-session enhancer gets the same value.
        int gain = (int) (volume * 7000);
        if (enableFx) {
            try {
                baseEnhancer.setTargetGain(gain);
            } catch (Throwable e) {
                // ignore
            }
        }
        try {
            if (enhancer != null) {
                enhancer.setTargetGain(gain);
            }
        } catch (Throwable e) {
            // ignore
        }
        short band;
        // Each band gets maxBandLevel*volume, for example 1500*0.5=750. These calls are not
        // wrapped like the enhancer calls, so an equalizer exception goes up to applyGain's catch.
        for (band = 0; band < bandCount; band++) {
            short l = (short) ((short) (maxBandLevel * volume));
            if (enableFx) {
                baseEqualizer.setBandLevel(band, l);
            }
            if (equalizer != null) {
                equalizer.setBandLevel(band, l);
            }
        }

        // 不生效就清理掉
        if (!enableFx) {
            // With effects disabled, only the per-session effects keep the boost; the base effects
            // are explicitly reset to zero.
            try {
                baseEnhancer.setTargetGain(0);
            } catch (Throwable e) {
                // ignore
            }
            for (band = 0; band < bandCount; band++) {
                baseEqualizer.setBandLevel(band, (short) 0);
            }
        }
    }

    // ---------------------------------------------------------------------------------------------

    /**
     * 为指定会话创建响度增强组件
     */
    public final void createLoudnessEnhancer(int id) {

        // The old effect is released before a new one is made so its native resources are freed.
        // If creation fails, enhancer stays null and later calls skip it.
        LoudnessEnhancer tmp = enhancer;
        if (tmp != null) {
            tmp.release();
            enhancer = null;
        }
        try {
            enhancer = new LoudnessEnhancer(id);
            enhancer.setEnabled(true);

            AppLog.logDebugIfNotEmpty(TAG, StringHelper.getString("") + id);
        } catch (Exception e) {
            String errorMessage = StringHelper.getString("") + e.getMessage();
            AppLog.logChunkedError(TAG, errorMessage);
        }
    }

    /**
     * 创建系统音效组件
     */
    public final void createEqualizer(int id) {
        Equalizer tmp = equalizer;
        if (tmp != null) {
            tmp.release();
            equalizer = null;
        }

        // 下面创建的 equalizer 也是音效实例，来辅助调整音量
        try {
            // Priority 0 on the given audio session; the same release-then-create and
            // null-on-failure rules as the enhancer apply.
            equalizer = new Equalizer(0, id);
            equalizer.setEnabled(true);
            AppLog.logDebugIfNotEmpty(TAG, StringHelper.getString("") + id);
        } catch (Exception e) {
            String errorMessage = StringHelper.getString("") + e.getMessage();
            AppLog.logChunkedError(TAG, errorMessage);
        }
    }
}
