/*
 * Runs the listener at once for VIP users; otherwise it opens the VIP guide screen from the
 * resumed activity, and the listener is not called.
 */
package app.download.core;

import android.app.Activity;

import com.dl.leidian.loud.speaker.ui.act.VoiceVipGuideActivity;

public final class ReadyRunner {

    public interface OnReadyListener {
        void onReady();
    }

    public static void runWhenReady(OnReadyListener listener) {
        if (PaymentState.isVip()) {
            listener.onReady();
        } else {
            Activity activity = ActivityTracker4.getResumedActivity();
            // When there is no resumed activity, nothing happens at all.
            if (activity != null) {
                VoiceVipGuideActivity.launch(activity);
            }
        }
    }
}
