// Stand-in for the ad SDK's BaseAdBridge: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.ad.common.base;

public class BaseAdBridge {
    public com.bytedance.sdk.openadsdk.mediation.manager.api.ad.reward.AdAdapter getAdapter() { return null; }
    public int getEcpm() { return 0; }
    public long getExpireTimestamp() { return 0; }
    public java.util.Map<java.lang.String, java.lang.Object> getExtraInfo() { return null; }
    public int getType() { return 0; }
    public void reportBidResult(java.lang.Double p0, java.lang.String p1, java.lang.String p2) {}
    public void setAdEventListener(com.bytedance.sdk.openadsdk.ad.common.listener.AdEventListener p0) {}
    public void setBiddingPrice(java.lang.Double p0) {}
    public void setDisplayListener(com.bytedance.sdk.openadsdk.reward.api.ad.listener.RewardEventListener p0) {}
    public void setDownloadListener(com.bytedance.sdk.openadsdk.ad.common.listener.AdProgressListener p0) {}
    public void setInteractionListener(com.bytedance.sdk.openadsdk.reward.api.ad.listener.RewardEventListener p0) {}
    public void setPrice(java.lang.Double p0) {}
    public void setRewardOptions(com.bytedance.sdk.openadsdk.reward.api.ad.listener.RewardOptions p0) {}
    public void show(android.app.Activity p0) {}
    public void show(android.app.Activity p0, java.lang.Object p1, java.lang.String p2) {}
}
