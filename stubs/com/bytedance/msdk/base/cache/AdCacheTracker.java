// Stand-in for the mediation SDK's tracker of shows of cached network ads: no network ad is cached or shown in this
// build, so it records nothing.
package com.bytedance.msdk.base.cache;

import com.bytedance.msdk.sdkinfo.AdEventCallback;

public class AdCacheTracker {
    public static void onShow(AdEventCallback ad, String slotId, String adnSlotId) {
    }
}
