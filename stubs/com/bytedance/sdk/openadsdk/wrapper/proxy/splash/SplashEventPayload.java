// Stand-in for the ad SDK's splash ad wrapper: holds the bridged ad; no ad is ever bridged, so it has no view.
package com.bytedance.sdk.openadsdk.wrapper.proxy.splash;

import android.view.View;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.util.function.Function;

public class SplashEventPayload implements CSJSplashAd {
    public final Function ad;

    public SplashEventPayload(Function ad) {
        this.ad = ad;
    }

    @Override
    public View getSplashView() {
        return null;
    }
}
