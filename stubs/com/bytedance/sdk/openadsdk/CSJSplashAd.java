// Stand-in for the ad SDK's splash ad: never loaded, since the SDK stand-in fills no request.
package com.bytedance.sdk.openadsdk;

import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public interface CSJSplashAd {
    View getSplashView();

    /** No splash ad is ever loaded here, so there is nothing to report to. */
    default void setSplashAdListener(SplashAdListener listener) {
    }

    /** No splash ad is ever loaded here, so no mediation manager is kept. */
    default MediationBaseManager getMediationManager() {
        return null;
    }

    interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    interface SplashCardListener {
        void onSplashCardReadyToShow(CSJSplashAd ad);

        void onSplashCardClick();

        void onSplashCardClose();
    }
}
