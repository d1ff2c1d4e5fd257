// Stand-in for the mediation SDK's rewarded-ad load listener: told the load failed, loaded or cached.
package com.bytedance.msdk.api.listener.ad.reward;

import com.bytedance.msdk.api.AdError2;

public interface AdLoadListener {
    void onAdLoadFailed(AdError2 adError);

    void onAdLoaded();

    void onAdCached();
}
