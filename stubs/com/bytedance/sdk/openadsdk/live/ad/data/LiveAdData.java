// Stand-in for the ad SDK's live ad data.
package com.bytedance.sdk.openadsdk.live.ad.data;

public class LiveAdData {
    public int liveType;

    public int getLiveType() {
        return liveType;
    }
}
