// Stand-in for the ad SDK's splash ad entry: an ad with the response it came in.
package com.bytedance.sdk.openadsdk.core.settings2;

public class SplashAdEntry {
    public final AdResponse response;
    public final AdModel ad;
    public final Object extra;

    public SplashAdEntry(AdResponse response, AdModel ad, Object extra) {
        this.response = response;
        this.ad = ad;
        this.extra = extra;
    }

    public AdResponse getResponse() {
        return response;
    }

    public AdModel getAd() {
        return ad;
    }
}
