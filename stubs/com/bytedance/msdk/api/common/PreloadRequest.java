// Stand-in for the mediation SDK's preload request: a slot's request values and the slot ids to preload.
package com.bytedance.msdk.api.common;

import com.bytedance.msdk.api.slot.AdSlot2;

import java.util.List;

public class PreloadRequest {
    private final AdSlot2 adSlot;
    private final List<String> slotIds;

    public PreloadRequest(AdSlot2 adSlot, List<String> slotIds) {
        this.adSlot = adSlot;
        this.slotIds = slotIds;
    }

    public AdSlot2 getAdSlot() {
        return adSlot;
    }

    public List<String> getSlotIds() {
        return slotIds;
    }
}
