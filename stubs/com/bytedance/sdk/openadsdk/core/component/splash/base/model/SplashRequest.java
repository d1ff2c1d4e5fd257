// Stand-in for the ad SDK's splash load request: the slot, its code id and types, and the session that tracks it.
package com.bytedance.sdk.openadsdk.core.component.splash.base.model;

import com.bytedance.sdk.openadsdk.adapter.slot.model.AdSlotInfo;
import com.bytedance.sdk.openadsdk.core.settings2.TrackingSession;

public class SplashRequest {
    public AdSlotInfo adSlot;
    public String codeId;
    public TrackingSession trackingSession;
    public int slotType;
    public int creativeType;

    public AdSlotInfo getAdSlot() {
        return adSlot;
    }

    public String getCodeId() {
        return codeId;
    }

    public TrackingSession getTrackingSession() {
        return trackingSession;
    }

    public int getSlotType() {
        return slotType;
    }

    public int getCreativeType() {
        return creativeType;
    }
}
