// Stand-in for the mediation SDK's listener of an ad network adapter: receives the adapter's ads and errors (in either of its two shapes).
package com.bytedance.msdk.adapter;

import com.bytedance.msdk.api.AdError2;
import com.bytedance.msdk.sdkinfo.AdEventCallback;

import java.util.List;

public interface AdContext {
    // A listener answers in one of two shapes; the callback* ones hand on to the on* ones.
    default void callbackError(AdError2 error) {
        onError(error);
    }

    default void callbackAdWithMessage(AdEventCallback callback, String message) {
        onBidderReady(callback, message);
    }

    default void callbackAds(List<AdEventCallback> callbacks) {
        onAdLoaded(callbacks);
    }

    default void callbackAdsWithError(List<AdEventCallback> callbacks, AdError2 error) {
        onAdFailed(callbacks, error);
    }

    default void onBidderReady(AdEventCallback callback, String adnName) {
    }

    default void onAdLoaded(List<AdEventCallback> callbacks) {
    }

    default void onAdFailed(List<AdEventCallback> callbacks, AdError2 error) {
    }

    default void onError(AdError2 error) {
    }
}
