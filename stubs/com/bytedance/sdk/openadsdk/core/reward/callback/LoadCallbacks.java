// Stand-in for the ad SDK's LoadCallbacks, written from its callers (the SDK's own class is not in this project).
package com.bytedance.sdk.openadsdk.core.reward.callback;

import com.bytedance.sdk.openadsdk.adapter.slot.model.AdSlotInfo;
import com.bytedance.sdk.openadsdk.core.component.reward.RewardAdSession;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;

/**
 * The two listeners a reward loader reports to: one for the load and cache of an ad, one for its reward.
 */
public class LoadCallbacks {
    public final Listener listener;
    public final Callback callback;

    public LoadCallbacks(Listener listener, Callback callback) {
        this.listener = listener;
        this.callback = callback;
    }

    public Listener getListener() {
        return listener;
    }

    public Callback getCallback() {
        return callback;
    }

    public interface Listener {
        void onPreloaded(AdSlotInfo adSlot, AdModel ad);

        void onLoaded(AdSlotInfo adSlot, AdModel ad, RewardAdSession session, boolean rewardAuto);

        void onRewardAutoCached(AdSlotInfo adSlot, AdModel ad);

        void onCached(AdSlotInfo adSlot, AdModel ad);
    }

    public interface Callback {
        void onVerify(AdSlotInfo adSlot, AdModel ad);

        void onFail(AdSlotInfo adSlot, AdModel ad);

        void onComplete(AdSlotInfo adSlot, AdModel ad, RewardAdSession session, boolean rewarded);
    }
}
