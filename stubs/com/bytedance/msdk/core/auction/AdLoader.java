// Stand-in for the mediation SDK's ad list loader (an ad service): no ad network is bundled, so each load fails
// (code 80001); it keeps the last request as its load config.
package com.bytedance.msdk.core.auction;

import android.content.Context;

import com.bytedance.msdk.api.AdError2;
import com.bytedance.msdk.api.callback.ad.load.AdLoadCallback;
import com.bytedance.msdk.api.slot.AdSlot2;

public class AdLoader {
    public final Context context;
    public AdSlot2 loadConfig;

    public AdLoader(Context context) {
        this.context = context;
    }

    public void loadAd(AdSlot2 request, AdLoadCallback callback) {
        loadConfig = request;
        if (callback != null) {
            callback.onAdLoadFailed(new AdError2(80001, "no ad network"));
        }
    }

    public AdSlot2 getLoadConfig() {
        return loadConfig;
    }
}
