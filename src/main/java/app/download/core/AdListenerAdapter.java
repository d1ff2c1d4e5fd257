/*
 * Bridges AdCallback events to an AdResultListener: a loaded native ad is wrapped in
 * AdResultWrapper, an error is passed on as its toString() text, and clicks are forwarded
 * unchanged.
 */
package app.download.core;

// In AdCallback, onAdError carries the loaded ad and onAdLoaded the error.
public final class AdListenerAdapter implements AdCallback {
    public final AdLoader manager;
    public final AdResultListener listener;

    public AdListenerAdapter(AdLoader manager, AdResultListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    /**
     * A null error throws NullPointerException here from the toString() call.
     */
    @Override
    public void onAdLoaded(AdError2 error) {
        listener.onError(error.toString());
    }

    @Override
    public void onAdError(NativeAdNode ad) {
        listener.onAdLoaded(new AdResultWrapper(ad));
    }

    @Override
    public void onAdClicked() {
        listener.onAdClicked();
    }
}
