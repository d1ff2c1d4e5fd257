/*
 * Forwards the interstitial ad's click, show and close callbacks to a
 * BaseAdController.AdEventListener. onAdShow maps to onShow, and the other two pass through under
 * the same names.
 */
package app.download.core;

import com.kwad.sdk.api.KsInterstitialAd;

public final class InterstitialAdAdapter implements KsInterstitialAd.AdInteractionListener {
    public final BaseAdController.AdEventListener callback;

    public InterstitialAdAdapter(BaseAdController.AdEventListener callback) {
        this.callback = callback;
    }

    @Override
    public void onAdClicked() {
        callback.onAdClicked();
    }

    @Override
    public void onAdShow() {
        callback.onShow();
    }

    @Override
    public void onAdClosed() {
        callback.onAdClosed();
    }
}
