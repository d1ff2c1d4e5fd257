// Stand-in for the Kuaishou mediation interstitial adapter (ad service, not rebuilt): holds the loaded interstitial ad; none is ever loaded (no fill).
package app.download.core;

import android.app.Activity;

import com.kwad.sdk.api.KsInterstitialAd;

public class ActivityHost2 {
    public static class ActivityCallback {
        public KsInterstitialAd ad;

        public void onActivity(Activity activity) {
        }
    }
}
