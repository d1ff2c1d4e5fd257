// Stand-in for the mediation SDK's listener of an ad network request's result: its ads or its error, and the ad's show.
package com.bytedance.msdk.mediation.listener;

import com.bytedance.msdk.api.AdError2;
import com.bytedance.msdk.core.adinfo.AdInfo2;
import com.bytedance.msdk.sdkinfo.AdEventCallback;

import java.util.List;

public interface AdLoadListener {
    void onAdLoaded(List<AdEventCallback> ads, AdInfo2 adInfo);

    void onAdFailed(AdError2 error, AdInfo2 adInfo);

    void onAdShow();
}
