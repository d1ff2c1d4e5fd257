// Stand-in for the ad SDK's ad wrapper (NativeExpressAdWrapper): holds the bridged ad; no ad is ever bridged, so nothing is shown.
package com.bytedance.sdk.openadsdk.wrapper.ad.impl;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.function.Function;

public class NativeExpressAdWrapper implements TTNativeExpressAd {
    public final Function ad;

    public NativeExpressAdWrapper(Function ad) {
        this.ad = ad;
    }
}
