// Stand-in for the ad SDK's ad wrapper (FullScreenVideoAdWrapper): holds the bridged ad; no ad is ever bridged, so nothing is shown.
package com.bytedance.sdk.openadsdk.wrapper.ad.impl;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import java.util.function.Function;

public class FullScreenVideoAdWrapper implements TTFullScreenVideoAd {
    public final Function ad;

    public FullScreenVideoAdWrapper(Function ad) {
        this.ad = ad;
    }

    @Override
    public void showFullScreenVideoAd(Activity activity) {
    }
}
