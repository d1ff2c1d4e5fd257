// Stand-in for the ad SDK's RewardValidator, written from its callers (the SDK's own class is not in this project).
package com.bytedance.sdk.openadsdk.core.reward;

import com.bytedance.sdk.openadsdk.adapter.slot.model.AdSlotInfo;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;

/**
 * Tells whether a loaded reward ad may still show for its slot.
 */
public class RewardValidator {

    /** The ad may show when it is valid and, where it has an expiry (in seconds), that time has not passed. */
    public static boolean canShow(AdSlotInfo adSlot, AdModel ad, boolean preloadEnabled) {
        if (adSlot == null || ad == null || !ad.isValid()) {
            return false;
        }
        return ad.getExpireTime() <= 0 || ad.getExpireTime() * 1000L > System.currentTimeMillis();
    }
}
