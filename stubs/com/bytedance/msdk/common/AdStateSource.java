// Stand-in for the mediation SDK's lookup of the ad network behind a shown ad: the network name and slot id of its ad record;
// and whether a slot holds an ad ready to show.
package com.bytedance.msdk.common;

import com.bytedance.msdk.api.AdInfo;
import com.bytedance.msdk.api.slot.AdSlot2;
import com.bytedance.msdk.sdkinfo.AdEventCallback;

public class AdStateSource {
    public static AdInfo resolve(AdSlot2 adSlot, AdEventCallback ad, boolean shown) {
        return ad == null ? null : new AdInfo(ad.getAdnName(), ad.getAdnSlotId());
    }

    public static boolean hasReadyAd(java.util.List<AdEventCallback> normalAds, java.util.List<AdEventCallback> biddingAds,
            java.util.List<AdEventCallback> cachedAds, AdSlot2 adSlot, boolean shown, String slotId, int adType,
            java.util.List<com.bytedance.msdk.core.adinfo.AdInfo2> sortedAds) {
        for (java.util.List<AdEventCallback> ads : java.util.Arrays.asList(normalAds, biddingAds, cachedAds)) {
            if (ads == null) {
                continue;
            }
            for (AdEventCallback ad : ads) {
                if (ad != null && !ad.isConsumed() && ad.isReady(slotId)) {
                    return true;
                }
            }
        }
        return false;
    }
}
