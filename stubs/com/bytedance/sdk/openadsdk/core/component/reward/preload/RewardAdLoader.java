// Stand-in for the ad SDK's reward ad loader: there is no ad service here, so every load fails and says so to its listener.
package com.bytedance.sdk.openadsdk.core.component.reward.preload;

import com.bytedance.sdk.openadsdk.adapter.slot.model.AdSlotInfo;

public class RewardAdLoader {
    private static final RewardAdLoader INSTANCE = new RewardAdLoader();

    public static RewardAdLoader getInstance() {
        return INSTANCE;
    }

    public void load(AdSlotInfo slot, String extra, int count, RewardLoadListener listener) {
        if (listener != null) {
            listener.onError(-1, "no ad service");
        }
    }
}
