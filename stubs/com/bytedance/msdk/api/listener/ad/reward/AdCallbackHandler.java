// Stand-in for the ad mediation SDK's AdCallbackHandler: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.api.listener.ad.reward;

public class AdCallbackHandler {
    public void onAdClicked() {}
    public void onAdClosed() {}
    public void onAdShown() {}
    public void onRewardVerified(com.bytedance.msdk.api.reward.AdStateProvider p0) {}
    public void onShowFailed(com.bytedance.msdk.api.AdError2 p0) {}
    public void onVideoCompleted() {}
    public void onVideoFailed() {}
    public void onVideoSkipped() {}
}
