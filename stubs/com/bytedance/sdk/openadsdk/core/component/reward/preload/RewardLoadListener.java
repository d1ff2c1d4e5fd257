// Stand-in for the ad SDK's RewardLoadListener: hands a reward ad load's outcome on to the event sender it wraps.
package com.bytedance.sdk.openadsdk.core.component.reward.preload;

import com.bytedance.sdk.openadsdk.bridge.event.PlayEventSender;

public class RewardLoadListener {
    public final PlayEventSender sender;

    public RewardLoadListener(PlayEventSender sender) {
        this.sender = sender;
    }

    public void onError(int code, String message) {
        if (sender != null) {
            sender.sendCode(code, message);
        }
    }
}
