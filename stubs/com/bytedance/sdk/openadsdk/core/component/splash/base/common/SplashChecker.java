// Stand-in for the ad SDK's SplashChecker, written from its callers (the SDK's own class is not in this project).
package com.bytedance.sdk.openadsdk.core.component.splash.base.common;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.adapter.slot.model.AdSlotInfo;
import com.bytedance.sdk.openadsdk.core.settings2.TrackingSession;

/**
 * Checks a splash request before it goes out.
 */
public class SplashChecker {

    /** Whether the request cannot go out: it has no slot, or its slot has no id. */
    public static boolean check(AdSlotInfo adSlot, TrackingSession session) {
        return adSlot == null || TextUtils.isEmpty(adSlot.getSlotId());
    }
}
