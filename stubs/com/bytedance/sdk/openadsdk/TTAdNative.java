// Stand-in for the ad SDK's ad loader interface: the listeners its load calls report to.
package com.bytedance.sdk.openadsdk;

import java.util.List;

public interface TTAdNative {
    default void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        // Every load here ignores the slot (and the splash timeout) and fails the listener at
        // once, on the calling thread, with code 20001; the SDK instead sends a request for the
        // slot and reports its result to the listener.
        listener.onError(20001, "no ad SDK in this build");
    }

    default void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        listener.onError(20001, "no ad SDK in this build");
    }

    default void loadFeedAd(AdSlot adSlot, FeedAdListener listener) {
        listener.onError(20001, "no ad SDK in this build");
    }

    default void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
        listener.onSplashLoadFail(new CSJAdError(20001, "no ad SDK in this build"));
    }

    interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    interface DrawFeedAdListener {
        void onError(int code, String message);

        void onDrawFeedAdLoad(List<TTDrawFeedAd> ads);
    }

    interface NativeAdListener {
        void onError(int code, String message);

        void onNativeAdLoad(List<TTNativeAd> ads);
    }

    interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }
}
