// Stand-in for the mediation SDK's rewarded ad (an ad service): no ad network is bundled, so each load fails (code 80001)
// and no ad is shown; it keeps the callbacks and options it is given.
package com.bytedance.msdk.core.auction;

import android.app.Activity;
import android.content.Context;

import com.bytedance.msdk.api.AdError2;
import com.bytedance.msdk.api.listener.ad.AdCategory;
import com.bytedance.msdk.api.listener.ad.reward.AdCallbackHandler;
import com.bytedance.msdk.api.listener.ad.reward.AdLoadListener;
import com.bytedance.msdk.api.slot.AdSlot2;
import com.bytedance.sdk.openadsdk.ad.common.listener.AdEventListener;
import com.bytedance.sdk.openadsdk.reward.api.ad.listener.RewardOptions;

import java.util.HashMap;
import java.util.Map;

public class AuctionAd {
    public final Context context;
    public AdCallbackHandler interactionCallback;
    public AdCallbackHandler displayCallback;
    public AdCategory downloadCallback;
    public AdEventListener eventListener;
    public RewardOptions rewardOptions;

    public AuctionAd(Context context) {
        this.context = context;
    }

    public void loadAd(AdSlot2 slot, AdLoadListener listener) {
        if (listener != null) {
            listener.onAdLoadFailed(new AdError2(80001, "no ad network"));
        }
    }

    public void setInteractionCallback(AdCallbackHandler callback) {
        interactionCallback = callback;
    }

    public void setDisplayCallback(AdCallbackHandler callback) {
        displayCallback = callback;
    }

    public void setDownloadCallback(AdCategory callback) {
        downloadCallback = callback;
    }

    public void setEventListener(AdEventListener listener) {
        eventListener = listener;
    }

    public void initSession(RewardOptions options) {
        rewardOptions = options;
    }

    public void showAd(Activity activity) {
    }

    public void showAd(Activity activity, Object extra, String scene) {
    }

    /** The price of the ad shown; none is loaded here. */
    public int getCurrentPrice() {
        return -1;
    }

    public Map<String, Object> getReportParams() {
        return new HashMap<>();
    }
}
