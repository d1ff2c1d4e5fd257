/*
 * A Runnable that destroys the UnifiedInterstitialAD held by an InterstitialHolder and clears the
 * holder's field.
 */
package app.download.core;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

public class InterstitialDestroyer implements Runnable {
    public final InterstitialHolder host;

    public InterstitialDestroyer(InterstitialHolder interstitialAdManager) {
        host = interstitialAdManager;
    }

    @Override
    public void run() {
        InterstitialHolder manager = this.host;
        UnifiedInterstitialAD ad = manager.interstitialAd;
        if (ad != null) {
            ad.destroy();
            // Clearing the field makes a second run do nothing, rather than destroying the same ad
            // twice.
            manager.interstitialAd = null;
        }
    }
}
