// Stand-in for the mediation SDK's loaded ad handed to the host: the loader, the ad's record and the request it came from.
package com.bytedance.sdk.gromore.mediation.loader;

import com.bytedance.msdk.api.slot.AdSlot2;
import com.bytedance.msdk.core.auction.AdLoader;
import com.bytedance.msdk.sdkinfo.AdEventCallback;
import com.bytedance.sdk.openadsdk.api.callback.model.LogModel;

public class MediationLoadedAd extends LogModel {
    public final AdLoader adLoader;
    public final AdEventCallback ad;
    public final AdSlot2 loadConfig;

    public MediationLoadedAd(AdLoader adLoader, AdEventCallback ad, AdSlot2 loadConfig) {
        this.adLoader = adLoader;
        this.ad = ad;
        this.loadConfig = loadConfig;
    }
}
