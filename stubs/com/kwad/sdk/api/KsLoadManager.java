// Stand-in for the Kuaishou ad SDK's load manager: no SDK is present, so every load reports that nothing was filled.
package com.kwad.sdk.api;

import java.util.List;

public interface KsLoadManager {

    /**
     * In this stub, onError runs at once on the caller's thread, before the call returns, and no
     * load callback ever runs, while the Kuaishou SDK answers only after its network request.
     */
    default void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        listener.onError(40003, "no ad SDK in this build");
    }

    default void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        listener.onError(40003, "no ad SDK in this build");
    }

    default void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        listener.onError(40003, "no ad SDK in this build");
    }

    interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    interface BannerAdListener {
        void onError(int code, String message);

        void onBannerAdLoad(KsBannerAd ad);
    }

    interface NativeAdListener {
        void onError(int code, String message);

        void onNativeAdLoad(List<KsNativeAd> ads);
    }

    interface InterstitialAdListener {
        void onError(int code, String message);

        void onInterstitialAdLoad(List<? extends KsInterstitialAd> ads);

        void onRequestResult(int count);
    }

    interface SplashScreenAdListener {
        void onError(int code, String message);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }
}
