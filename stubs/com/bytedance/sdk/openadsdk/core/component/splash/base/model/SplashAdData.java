// Stand-in for the ad SDK's splash ad data: the response, the ad picked from it and whether it came from the cache.
package com.bytedance.sdk.openadsdk.core.component.splash.base.model;

import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.settings2.AdResponse;

public class SplashAdData {
    public final AdResponse response;
    public final boolean fromCache;
    public AdModel ad;
    public long sendTime;
    public long startTime;
    public long loadTime;
    public long showTime;
    public int slotType;

    public SplashAdData(AdResponse response, boolean fromCache) {
        this.response = response;
        this.fromCache = fromCache;
        if (response != null && response.getAds() != null && !response.getAds().isEmpty()) {
            this.ad = response.getAds().get(0);
        }
    }

    public AdResponse getResponse() {
        return response;
    }

    public AdModel getAd() {
        return ad;
    }

    public void setAd(AdModel ad) {
        this.ad = ad;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    public void setShowTime(long showTime) {
        this.showTime = showTime;
    }

    public void setSlotType(int slotType) {
        this.slotType = slotType;
    }
}
