// Stand-in for the ad SDK's checks on an ad's info
package com.kwad.sdk.core.response.storage;

import com.kwad.sdk.core.response.model.AdInfo;

public final class AdTemplateChecker {
    private AdTemplateChecker() {
    }

    public static boolean isInvalid(AdInfo adInfo) {
        return adInfo == null || adInfo.adInsertScreenInfo == null;
    }

    public static boolean isDelayCloseType(AdInfo adInfo) {
        return false;
    }
}
