// Stand-in for the mediation SDK's ad list load callback: told the load failed, or the ads loaded.
package com.bytedance.msdk.api.callback.ad.load;

import com.bytedance.msdk.api.AdError2;
import com.bytedance.msdk.sdkinfo.AdEventCallback;

import java.util.List;

public interface AdLoadCallback {
    void onAdLoadFailed(AdError2 error);

    void onAdLoaded(List<AdEventCallback> ads);
}
