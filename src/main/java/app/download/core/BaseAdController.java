/*
 * Base for ad loaders: subclasses report their AdType and implement loadAd, sending results
 * through AdEventListener's error, loaded, clicked, closed and shown callbacks. The stored
 * listener field is an AdConfig2.AdConfigItem rather than an event listener, and BottomAdLoader
 * passes null for it.
 */
package app.download.core;

import android.content.Context;

public abstract class BaseAdController {
    public final Context context;
    public final AdConfig2.AdConfigItem listener;

    public BaseAdController(Context context, AdConfig2.AdConfigItem listener) {
        this.context = context;
        this.listener = listener;
    }

    public abstract AdType getAdType();

    public abstract void loadAd(SmartAdParams params, AdEventListener listener);

    public interface AdEventListener {
        void onAdError(AdError2 error);

        void onAdLoaded(BaseTask2 ad);

        void onAdClicked();

        void onAdClosed();

        void onShow();
    }
}
