// Stand-in for the mediation SDK's lookup of the ad network behind a shown ad: the network name and slot id of its ad record.
package com.bytedance.msdk.common;

import com.bytedance.msdk.api.AdInfo;
import com.bytedance.msdk.api.slot.AdSlot2;
import com.bytedance.msdk.sdkinfo.AdEventCallback;

public class AdStateSource {
    public static AdInfo resolve(AdSlot2 adSlot, AdEventCallback ad, boolean shown) {
        return ad == null ? null : new AdInfo(ad.getAdnName(), ad.getAdnSlotId());
    }
}
