// Stand-in for the ad SDK's feed ad: never loaded, since the SDK stand-in fills no request.
package com.bytedance.sdk.openadsdk;

import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;

public interface TTFeedAd extends TTNativeAd {
    default void setExpressRenderListener(MediationExpressRenderListener listener) {
    }

    default View getAdView() {
        return null;
    }

    default void render() {
    }
}
