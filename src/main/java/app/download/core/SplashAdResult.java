/*
 * Shows a loaded splash ad in a container: it clears the container, shows the ad, records the show
 * for its slot and position through AdRules, then tells the listener.
 */
package app.download.core;

import android.view.ViewGroup;

import com.qq.e.ads.splash.SplashAD;

public final class SplashAdResult extends ViewAttacher {
    public final SplashAD splashAd;
    public final AdTemplate2.Listener listener;
    public final String slotId;
    public final int position;

    public SplashAdResult(SplashAD splashAd, AdTemplate2.Listener listener, String slotId, int position) {
        this.splashAd = splashAd;
        this.listener = listener;
        this.slotId = slotId;
        this.position = position;
    }

    @Override
    public void attach(ViewGroup container) {
        // With a null ad or container nothing happens, so neither the show record nor the listener
        // callback fires.
        if (splashAd != null && container != null) {
            container.removeAllViews();
            splashAd.showAd(container);
            AdRules.recordShow(slotId, position);
            listener.onAdShown();
        }
    }
}
