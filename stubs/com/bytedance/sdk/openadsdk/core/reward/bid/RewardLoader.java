// Stand-in for the ad SDK's RewardLoader, written from its callers (the SDK's own class is not in this project).
package com.bytedance.sdk.openadsdk.core.reward.bid;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.adapter.slot.model.AdSlotInfo;
import com.bytedance.sdk.openadsdk.core.reward.callback.LoadListener;
import com.bytedance.sdk.openadsdk.core.reward.callback.RewardShowCallback;
import com.bytedance.sdk.openadsdk.core.settings2.AdEvent;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.settings2.AdResponse;
import com.bytedance.sdk.openadsdk.core.settings2.TrackingSession;

/**
 * Loads reward ads for a slot and hands out the callback that follows each loaded ad.
 */
public interface RewardLoader {
    RewardShowCallback requestAd(AdResponse adResponse, AdEvent logData, TrackingSession sessionInfo, AdSlotInfo adSlot,
            LoadListener listener);

    RewardShowCallback createAdCallback(AdModel ad, AdSlotInfo adSlot, LoadListener listener, Bundle sessionExtra);

    void requestRewardAd(AdSlotInfo adSlot);

    void sendErrorCallback(AdSlotInfo adSlot, int errorCode, String message, AdEvent logData);

    boolean tryShowReward(AdSlotInfo adSlot, AdModel ad);
}
