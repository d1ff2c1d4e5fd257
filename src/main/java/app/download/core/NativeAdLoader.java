/*
 * A base class for native ad loaders that holds a context and one config item. Subclasses
 * implement load, which reports progress through ShowCallback, and createAd.
 */
package app.download.core;

import android.content.Context;

import app.download.core.AdConfig2.AdConfigItem;

public abstract class NativeAdLoader {
    public Context context;
    public AdConfigItem config;

    public NativeAdLoader(Context context, AdConfigItem config) {
        this.context = context;
        this.config = config;
    }

    public Context getContext() {
        return context;
    }

    public abstract void load(SmartAdParams adParams, AdRequestContext adQuery, ShowCallback callback);


    public interface AdCallback {
        void onError(AdError2 error);

        void onAdLoaded(AdViewProvider adWrapper);


        void onAdClicked();
    }

    public interface ShowCallback extends AdCallback {
        /**
         * A no-op by default, so implementers only override it when they need a start signal.
         */
        default void onLoadStart() {
        }

        void onShow();

        void onAdClose();
    }

    public abstract AdType createAd();

}
