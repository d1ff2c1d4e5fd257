// Stand-in for the ad SDK's AdLoader, written from its callers (the SDK's own class is not in this project).
package com.bytedance.sdk.openadsdk.core.material.load;

import com.bytedance.sdk.openadsdk.adapter.slot.model.AdSlotInfo;
import com.bytedance.sdk.openadsdk.core.AdRequester;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.settings2.AdEvent;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.settings2.AdResponse;
import com.bytedance.sdk.openadsdk.core.settings2.TrackingSession;

/**
 * Loads ads of one ad type for a slot ahead of their show, and hands the first ad to the listener.
 */
public class AdLoader {
    public final int adType;

    public AdLoader(int adType) {
        this.adType = adType;
    }

    public void load(AdSlotInfo adSlot, TrackingSession session) {
        load(adSlot, session, 0, null);
    }

    public void load(AdSlotInfo adSlot, TrackingSession session, int mode, final LoadListener listener) {
        SdkContext.getRequester().loadAd(adSlot, session, adType, new AdRequester.RequestCallback() {
            @Override
            public void onSuccess(AdResponse response, AdEvent event) {
                if (listener == null) {
                    return;
                }
                if (response == null || response.getAds() == null || response.getAds().isEmpty()) {
                    listener.onError(-3, "");
                    return;
                }
                AdModel ad = response.getAds().get(0);
                listener.onSuccess(ad);
            }

            @Override
            public void onError(int code, String message, AdEvent event) {
                if (listener != null) {
                    listener.onError(code, message);
                }
            }
        });
    }
}
