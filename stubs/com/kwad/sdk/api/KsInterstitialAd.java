// Stand-in for the Kuaishou ad SDK's interstitial ad: never loaded, since the SDK stand-in fills no request.
package com.kwad.sdk.api;

import android.app.Activity;

public interface KsInterstitialAd {
    void setAdInteractionListener(AdInteractionListener listener);

    void showInterstitialAd(Activity activity, KsVideoPlayConfig config);

    interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();

        /** The ad's page went away. */
        default void onPageDismiss() {
        }

        /** The user skipped the ad's video. */
        default void onSkippedAd() {
        }
    }
}
