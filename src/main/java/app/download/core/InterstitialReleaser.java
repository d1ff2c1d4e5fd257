/*
 * Runnable that detaches the interaction listener from the holder's interstitial ad and clears the
 * reference, so later runs do nothing.
 */
package app.download.core;

import com.kwad.sdk.api.KsInterstitialAd;

public class InterstitialReleaser implements Runnable {
    public final ActivityHost2.ActivityCallback holder;

    public InterstitialReleaser(ActivityHost2.ActivityCallback holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        KsInterstitialAd ksInterstitialAd = holder.ad;
        if (ksInterstitialAd != null) {
            ksInterstitialAd.setAdInteractionListener(null);
            holder.ad = null;
        }
    }
}
