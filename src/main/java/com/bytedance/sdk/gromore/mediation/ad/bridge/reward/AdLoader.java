/*
 * Loads a mediated reward ad for a slot's unit id through an AuctionAd and reports the outcome to
 * a PlayEventSender. The constructor stores the slot and, only when that slot is non-null, creates
 * the AuctionAd and keeps the sender. load() builds an AdSlot2 from the unit id and registers a
 * listener on the ad. On load or cache, one RewardAdBridge is created lazily around the same
 * AuctionAd and shared by both callbacks, so the sender gets the same bridge instance each time.
 * Failures are passed on as a code and a message.
 */
package com.bytedance.sdk.gromore.mediation.ad.bridge.reward;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.msdk.api.AdError2;
import com.bytedance.msdk.api.listener.ad.reward.AdLoadListener;
import com.bytedance.msdk.api.slot.AdSlot2;
import com.bytedance.msdk.core.auction.AuctionAd;
import com.bytedance.sdk.gromore.mediation.ad.AdLoadable;
import com.bytedance.sdk.openadsdk.bridge.event.PlayEventSender;
import com.bytedance.sdk.openadsdk.mediation.api.slot.MediationSlot;

import java.util.HashMap;

import app.download.core.StringHelper;

public class AdLoader implements AdLoadable {
    public PlayEventSender callback;
    public MediationSlot adSlot;
    public AuctionAd ad;
    /**
     * Created on the first load or cache callback and reused after that, so both events hand the
     * sender the same object.
     */
    public RewardAdBridge wrapper;

    /**
     * When mediationSlot is null, ad and callback stay null, so load() expects an instance built
     * with a non-null slot.
     */
    public AdLoader(Context context, MediationSlot mediationSlot, PlayEventSender callback) {
        this.adSlot = mediationSlot;
        if (adSlot != null) {
            this.ad = new AuctionAd(context);
            this.callback = callback;
        }
    }

    @Override
    public void load() {
        // Collects the slot's report data
        HashMap<String, Object> hashMap = new HashMap<>();
        String reportData = adSlot.getReportData();
        // Report data is stored only when it is neither null nor empty.
        if(!TextUtils.isEmpty(reportData)) {
            hashMap.put(StringHelper.getString("CGNE"), reportData);
        }
        AdSlot2 mMSlot = new AdSlot2(
                7,
                adSlot.getAdUnitId());
        ad.loadAd(mMSlot, new AdLoadListener() {
            @Override
            public void onAdLoadFailed(AdError2 adError) {
                // A failure with a null error, or with no sender, is dropped without any report.
                if (adError != null && callback != null) {
                    callback.sendCode(adError.code, adError.message);
                }
            }

            @Override
            public void onAdLoaded() {
                if (callback != null) {
                    if (wrapper == null) {
                        wrapper = new RewardAdBridge(ad);
                    }
                    callback.sendEvent(wrapper);
                }
            }

            @Override
            public void onAdCached() {
                if (callback != null) {
                    // On caching the sender first gets sendEmpty and then the bridge through
                    // sendEventAsync, while onAdLoaded hands it over with sendEvent.
                    callback.sendEmpty();
                    if (wrapper == null) {
                        wrapper = new RewardAdBridge(ad);
                    }
                    callback.sendEventAsync(wrapper);
                }
            }
        });
    }
}
