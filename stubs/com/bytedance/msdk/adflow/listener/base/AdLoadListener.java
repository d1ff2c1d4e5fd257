// Stand-in for the ad SDK's AdLoadListener, written from its callers (the SDK's own class is not in this project).
package com.bytedance.msdk.adflow.listener.base;

import com.bytedance.msdk.api.AdError2;
import com.bytedance.msdk.base.listener.request.AdRequestListener;
import com.bytedance.msdk.sdkinfo.AdEventCallback;

import java.util.List;

/**
 * Listener of an ad load as the ad manager sees it; the load's controller tells it through the request listener's calls.
 */
public interface AdLoadListener extends AdRequestListener {
    void onLoadStart();

    void onLoadFinish();

    void onMessage(String message);

    void onAdLoaded(List<AdEventCallback> ads, AdError2 error);

    void onAdLoadFailed(AdError2 error);

    @Override
    default void onInfo(String info) {
        onMessage(info);
    }

    @Override
    default void onBiddingResult(List<AdEventCallback> ads, AdError2 error) {
        onAdLoaded(ads, error);
    }

    @Override
    default void onLoadSuccess() {
        onLoadFinish();
    }

    @Override
    default void onLoadFail(AdError2 error) {
        onAdLoadFailed(error);
    }

    @Override
    default void onExpired() {
    }
}
