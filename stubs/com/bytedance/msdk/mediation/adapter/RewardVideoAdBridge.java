// Stand-in for the mediation SDK's ad object of one format: no network's ad SDK is in this app, so it holds no ad.
package com.bytedance.msdk.mediation.adapter;

import com.bytedance.msdk.mediation.request.AdWrapper;
import com.bytedance.msdk.sdkinfo.AdEventCallback;

public class RewardVideoAdBridge extends AdEventCallback {
    public final AdWrapper adRequest;

    public RewardVideoAdBridge(AdWrapper adRequest) {
        this.adRequest = adRequest;
    }
}
