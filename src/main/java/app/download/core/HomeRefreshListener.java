/*
 * Runs when ReadyRunner reports ready: if the HomeFragment is still attached to an activity that
 * is not finishing, it logs an event, clears the fragment's running flag and toggles capture.
 */
package app.download.core;

import android.app.Activity;

import com.dl.leidian.loud.speaker.ui.frag.HomeFragment;

public final class HomeRefreshListener implements ReadyRunner.OnReadyListener {

    @Override
    public final void onReady() {
        if (fragment.getActivity() != null) {
            Activity activity = fragment.getActivity();
            KotlinChecks.checkNotNull(activity);
            KotlinChecks.checkNotNullField(activity, StringHelper.getString(""));
            // This guard keeps the fragment's UI from being driven while its activity is closing.
            if (!activity.isFinishing()) {
                AnalyticsLogger.onEvent(StringHelper.getString(""));
                fragment.running = false;
                fragment.toggleCapture();
            }
        }
    }

    public final HomeFragment fragment;

    public HomeRefreshListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
