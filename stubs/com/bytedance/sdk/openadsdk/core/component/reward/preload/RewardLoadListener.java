// Stand-in for the ad SDK's RewardLoadListener: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.component.reward.preload;

public class RewardLoadListener {
    public void sendCode(int p0, java.lang.String p1) {}
    public void sendEmpty() {}
    public void sendEvent(com.bytedance.sdk.openadsdk.model.ad.result.LoadedAd p0) {}
    public void sendEventAsync(com.bytedance.sdk.openadsdk.model.ad.result.LoadedAd p0) {}
}
