/*
 * Receives the outcome of one ad load; the click and close callbacks are optional and do nothing
 * by default.
 */
package app.download.core;

public interface AdListener {

    void onAdLoaded(AdNodeWrapper ad);

    void onAdFailed(AdError2 error);

    default void onAdClicked() {
    }

    default void onAdClosed() {
    }
}
