// Stand-in for the ad SDK's LoadStrategyListener: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.ad.cache;

public class LoadStrategyListener {
    public void onReady() {}
    public void onResult(boolean p0, long p1) {}
    public void onTimeout() {}
}
