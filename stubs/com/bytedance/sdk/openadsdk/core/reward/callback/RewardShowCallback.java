// Stand-in for the ad SDK's RewardShowCallback: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.reward.callback;

public class RewardShowCallback {
    public void onAdLoaded() {}
    public void onCacheNotified() {}
    public void onVideoCached() {}
}
