// Stand-in for the ad mediation SDK's AdLoadListener: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.api.listener.ad.reward;

public class AdLoadListener {
    public void onAdCached() {}
    public void onAdLoadFailed(com.bytedance.msdk.api.AdError2 p0) {}
    public void onAdLoaded() {}
}
