// Stand-in for the mediation SDK's listener of an ad-format adapter's load: told its error, its ad or its ads.
package com.bytedance.msdk.core.adn.provider.loader;

import com.bytedance.msdk.api.AdError2;
import com.bytedance.msdk.sdkinfo.AdEventCallback;

import java.util.List;

public interface AdLoadCallbackAdapter {
    void onError(int errCode, String errMsg);

    void onAdLoaded(AdEventCallback callback, AdError2 error);

    void onAdsLoaded(List<AdEventCallback> callbacks);
}
