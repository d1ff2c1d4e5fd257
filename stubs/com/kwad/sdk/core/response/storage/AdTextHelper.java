// Stand-in for the ad SDK's texts of an ad: the call button shows the ad's action description
package com.kwad.sdk.core.response.storage;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class AdTextHelper {
    private AdTextHelper() {
    }

    public static String getCallButtonText(AdTemplate adTemplate) {
        AdInfo adInfo = AdInfoHelper.getAdInfo(adTemplate);
        if (adInfo.adBaseInfo == null || adInfo.adBaseInfo.adActionDescription == null) {
            return "";
        }
        return adInfo.adBaseInfo.adActionDescription;
    }
}
