// Stand-in for the ad SDK's ad wrapper (FeedAdWrapper): holds the bridged ad; no ad is ever bridged, so nothing is shown.
package com.bytedance.sdk.openadsdk.wrapper.ad.impl;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.function.Function;

public class FeedAdWrapper implements TTFeedAd {
    public final Function ad;

    public FeedAdWrapper(Function ad) {
        this.ad = ad;
    }

    @Override
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }
}
