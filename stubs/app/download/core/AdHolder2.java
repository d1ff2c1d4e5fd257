// Stand-in for the GDT mediation adapter's interstitial ad holder (ad service, not rebuilt): holds the loaded ad; none is ever loaded (no fill).
package app.download.core;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

public class AdHolder2 {
    public UnifiedInterstitialAD ad;

    public Object execute() {
        return null;
    }

    public Object compute() {
        return null;
    }
}
