// Stand-in for the ad SDK's ad wrapper (DrawFeedAdWrapper): holds the bridged ad; no ad is ever bridged, so nothing is shown.
package com.bytedance.sdk.openadsdk.wrapper.ad.impl;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;

import java.util.function.Function;

public class DrawFeedAdWrapper implements TTDrawFeedAd {
    public final Function ad;

    public DrawFeedAdWrapper(Function ad) {
        this.ad = ad;
    }

    @Override
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }
}
