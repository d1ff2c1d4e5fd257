// Stand-in for the ad SDK's ad wrapper (AdStateSource): holds the bridged ad; no ad is ever bridged, so nothing is shown.
package com.bytedance.sdk.openadsdk.wrapper.ad.impl;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.function.Function;

public class AdStateSource implements TTRewardVideoAd {
    public final Function ad;

    public AdStateSource(Function ad) {
        this.ad = ad;
    }
}
