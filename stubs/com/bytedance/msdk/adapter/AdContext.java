// Stand-in for the mediation SDK's listener of an ad network adapter: receives the adapter's ads and errors.
package com.bytedance.msdk.adapter;

import com.bytedance.msdk.api.AdError2;
import com.bytedance.msdk.sdkinfo.AdEventCallback;

import java.util.List;

public interface AdContext {
    void callbackError(AdError2 error);

    void callbackAdWithMessage(AdEventCallback callback, String message);

    void callbackAds(List<AdEventCallback> callbacks);

    void callbackAdsWithError(List<AdEventCallback> callbacks, AdError2 error);
}
