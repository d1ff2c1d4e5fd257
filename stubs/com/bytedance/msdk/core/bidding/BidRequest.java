// Stand-in for the ad SDK's BidRequest, written from its callers (the SDK's own class is not in this project).
package com.bytedance.msdk.core.bidding;

import com.bytedance.msdk.api.slot.AdSlot2;
import com.bytedance.msdk.core.adinfo.AdInfo2;
import com.bytedance.msdk.core.adinfo.AdSlotConfig;
import com.bytedance.msdk.sdkinfo.AdEventCallback;

import java.util.List;

/**
 * What a bid request asks for: the slot, its config, the ads to bid and the load events so far.
 */
public class BidRequest {
    public AdSlot2 adSlot;
    public AdSlotConfig slotConfig;
    public List<AdInfo2> adList;
    public List<AdEventCallback> configList;
    public int loadCount;
    public boolean cacheFirst;
}
