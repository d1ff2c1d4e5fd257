package app.download.core;

/**
 * Hears how an ad request of the ad layer ended (ItemState.target): an ad, or the last error of the flow.
 */
public interface AdListener {

    void onAdLoaded(AdNodeWrapper ad);

    void onAdFailed(AdError2 error);

    /** The loaded ad was clicked (InterstitialAdController). */
    default void onAdClicked() {
    }

    /** The loaded ad was closed (InterstitialAdController). */
    default void onAdClosed() {
    }
}
