// Stand-in for the ad SDK's AdShowListener: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.live.ad;

public class AdShowListener {
    public void onResult(int p0) {}
}
