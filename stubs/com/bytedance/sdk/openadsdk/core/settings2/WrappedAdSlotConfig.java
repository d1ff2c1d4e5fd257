// Stand-in for the ad SDK's ad slot as the plug-in hands it back to the host: a copy of the slot it wraps.
package com.bytedance.sdk.openadsdk.core.settings2;

import com.bytedance.sdk.openadsdk.adapter.slot.model.AdSlotInfo;

public class WrappedAdSlotConfig extends AdSlotInfo {
    public WrappedAdSlotConfig(AdSlotInfo slot) {
        super(slot);
    }
}
