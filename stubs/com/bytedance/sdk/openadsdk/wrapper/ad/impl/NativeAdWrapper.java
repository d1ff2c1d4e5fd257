// Stand-in for the ad SDK's ad wrapper (NativeAdWrapper): holds the bridged ad; no ad is ever bridged, so nothing is shown.
package com.bytedance.sdk.openadsdk.wrapper.ad.impl;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.function.Function;

public class NativeAdWrapper implements TTNativeAd {
    public final Function ad;

    public NativeAdWrapper(Function ad) {
        this.ad = ad;
    }

    @Override
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }
}
