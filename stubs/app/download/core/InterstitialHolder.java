// Stand-in for the GDT mediation adapter's interstitial holder (ad service, not rebuilt): holds the loaded ad; none is ever loaded (no fill).
package app.download.core;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

public class InterstitialHolder {
    public UnifiedInterstitialAD interstitialAd;

    public Object compute() {
        return null;
    }

    public Object getValue() {
        return null;
    }

    public double getCpm() {
        return 0;
    }
}
