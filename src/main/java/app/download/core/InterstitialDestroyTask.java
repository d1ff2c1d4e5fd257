/*
 * Runnable that destroys the holder's interstitial ad, if there is one, and clears the holder's
 * reference, so a second run or any later use finds no ad.
 */
package app.download.core;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

public class InterstitialDestroyTask implements Runnable {

    public final InterstitialHolder holder;

    @Override
    public void run() {
        InterstitialHolder holder = this.holder;
        UnifiedInterstitialAD interstitialAd = holder.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.destroy();
            holder.interstitialAd = null;
        }
    }

    public InterstitialDestroyTask(InterstitialHolder holder) {
        this.holder = holder;
    }
}
