// Stand-in for the ad SDK's live-room listener: told how a live-room check for a click ended.
package com.bytedance.sdk.openadsdk.core.live.ad;

public interface AdShowListener {
    void onResult(int reason);
}
