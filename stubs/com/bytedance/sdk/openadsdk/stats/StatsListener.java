// Stand-in for the ad SDK's StatsListener: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.stats;

public class StatsListener {
    public void onLoadError() {}
    public void onLoadFinish() {}
    public void onLoadStart() {}
}
