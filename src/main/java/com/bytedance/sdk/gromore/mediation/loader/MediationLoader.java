/*
 * Loads ads for a MediationSlot through an AdLoader and reports the outcome to a LogEventSender.
 * The constructor creates the loader and stores the listener only for a non-null slot. load() then
 * builds a request from the slot's ad unit id and the bidding flag. On success the callback wraps
 * each returned AdEventCallback as a MediationLoadedAd and sends the list; on failure it sends the
 * error code and message. The static getters give the anonymous callback access to the loader's
 * fields.
 */
package com.bytedance.sdk.gromore.mediation.loader;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError2;
import com.bytedance.msdk.api.callback.ad.load.AdLoadCallback;
import com.bytedance.msdk.api.slot.AdSlot2;
import com.bytedance.msdk.core.auction.AdLoader;
import com.bytedance.msdk.sdkinfo.AdEventCallback;
import com.bytedance.sdk.openadsdk.bridge.event.LogEventSender;
import com.bytedance.sdk.openadsdk.api.callback.model.LogModel;
import com.bytedance.sdk.openadsdk.mediation.api.slot.MediationSlot;

import java.util.LinkedList;
import java.util.List;

import app.download.core.StringHelper;

public class MediationLoader implements com.bytedance.sdk.gromore.mediation.ad.AdLoadable {

    public MediationSlot adSlot;
    public AdLoader adLoader;
    public boolean bidding = false;
    public LogEventSender listener;



    /**
     * With a null slot, adLoader and listener stay null, so load() must only be called after
     * constructing with a non-null slot, since it dereferences both adSlot and adLoader.
     */
    public MediationLoader(Context context, MediationSlot adSlot, LogEventSender listener, boolean bidding) {
        this.adSlot = adSlot;
        this.bidding = bidding;
        if (null != adSlot) {
            adLoader = new AdLoader(context);

            this.listener = listener;
        }
    }

    @Override
    public void load() {

        AdSlot2 adRequest = new AdSlot2(5, adSlot.getAdUnitId());
        adRequest.setBidding(bidding);

        adLoader.loadAd(adRequest, new AdLoadCallback() {
            @Override
            public void onAdLoadFailed(@NonNull AdError2 error) {
                // Without a listener, the failure is dropped silently.
                if (error != null && getListener(MediationLoader.this) != null) {
                    getListener(MediationLoader.this).sendCode(error.code, error.message);
                }
            }

            @Override
            public void onAdLoaded(@NonNull List<AdEventCallback> adEventCallbacks) {
                List<AdEventCallback> callbacks = adEventCallbacks;
                if (callbacks != null) {
                    // When no listener is set, loaded ads are neither wrapped nor reported.
                    if (getListener(MediationLoader.this) != null) {
                        LinkedList<LogModel> adLoadables = new LinkedList<>();

                        for (AdEventCallback
                                castResponse : callbacks) {
                            // Every wrapper gets the same AdLoader and its load config together
                            // with one callback, and the list keeps the order of the callbacks.
                            MediationLoadedAd loadedAd = new MediationLoadedAd(getAdLoader(MediationLoader.this), castResponse, getAdLoader(MediationLoader.this).getLoadConfig());
                            adLoadables.add(loadedAd);
                        }
                        getListener(MediationLoader.this).sendList(adLoadables);
                    }
                } else {
                    // A null list counts as a failure and is routed through onAdLoadFailed with
                    // code 80001, so the listener receives sendCode instead of sendList.
                    onAdLoadFailed(new AdError2(80001, StringHelper.getString("")));
                }
            }
        });




    }

    public static LogEventSender getListener(MediationLoader mediationLoader) {
        return mediationLoader.listener;
    }

    public static AdLoader getAdLoader(MediationLoader mediationLoader) {
        return mediationLoader.adLoader;
    }
}
