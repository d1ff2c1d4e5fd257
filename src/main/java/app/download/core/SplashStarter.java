/*
 * Wraps a call to SplashActivity.showSplashAd for the given activity in a Runnable, so it runs
 * whenever the runnable is executed.
 */
package app.download.core;

import com.dl.leidian.loud.speaker.ui.act.SplashActivity;

public final class SplashStarter implements Runnable {

    public SplashStarter(SplashActivity activity) {
        splashActivity = activity;
    }

    @Override
    public final void run() {
        SplashActivity.showSplashAd(splashActivity);
    }

    public final SplashActivity splashActivity;
}
