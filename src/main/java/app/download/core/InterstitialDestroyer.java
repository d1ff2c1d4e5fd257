package app.download.core;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

public class InterstitialDestroyer implements Runnable {
    public final InterstitialAdManager host;

    public InterstitialDestroyer(InterstitialAdManager interstitialAdManager) {
        host = interstitialAdManager;
    }

    @Override
    public void run() {
        InterstitialAdManager manager = this.host;
        UnifiedInterstitialAD ad = manager.interstitialAd;
        if (ad != null) {
            ad.destroy();
            manager.interstitialAd = null;
        }
    }
}
