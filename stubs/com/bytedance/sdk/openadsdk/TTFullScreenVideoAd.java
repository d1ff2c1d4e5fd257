// Stand-in for the ad SDK's full-screen video ad: never loaded, since the SDK stand-in fills no request.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public interface TTFullScreenVideoAd {
    void showFullScreenVideoAd(Activity activity);

    default void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
    }

    interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
