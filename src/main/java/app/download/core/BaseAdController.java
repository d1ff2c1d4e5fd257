package app.download.core;

import android.content.Context;

/**
 * One ad source of a slot's flow (Prefs.loadNextSource): loads an ad of its network for the config item it was made with
 * and tells the listener how that went.
 */
public abstract class BaseAdController {
    public final Context context;
    /** The source's config item: its network name and ad unit. */
    public final AdConfig2.AdConfigItem listener;

    public BaseAdController(Context context, AdConfig2.AdConfigItem listener) {
        this.context = context;
        this.listener = listener;
    }

    public abstract AdType getAdType();

    public abstract void loadAd(SmartAdParams params, AdEventListener listener);

    /** Hears one source's load: the loaded ad (a task that shows it), or an error, then its show, click and close. */
    public interface AdEventListener {
        void onAdError(AdError2 error);

        void onAdLoaded(BaseTask2 ad);

        void onAdClicked();

        void onAdClosed();

        void onShow();
    }
}
