// Stand-in for the ad SDK's accessors of an ad template's ad info
package com.kwad.sdk.core.response.storage;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class AdInfoHelper {
    private AdInfoHelper() {
    }

    public static AdInfo getAdInfo(AdTemplate adTemplate) {
        if (adTemplate != null && adTemplate.adInfoList != null && !adTemplate.adInfoList.isEmpty()) {
            return adTemplate.adInfoList.get(0);
        }
        return new AdInfo();
    }

    public static long getCreativeId(AdTemplate adTemplate) {
        AdInfo adInfo = getAdInfo(adTemplate);
        return adInfo.adBaseInfo == null ? 0 : adInfo.adBaseInfo.creativeId;
    }

    public static String getConfirmText(AdInfo adInfo) {
        if (adInfo == null || adInfo.adBaseInfo == null || adInfo.adBaseInfo.appName == null) {
            return "";
        }
        return adInfo.adBaseInfo.appName;
    }

    /** Whether the ad template matches the given config switch; the template here adds no condition of its own. */
    public static boolean matchesConfig(AdTemplate adTemplate, boolean configValue) {
        return configValue;
    }

    /** Whether the ad template shows only its end page; the template here holds no such mark. */
    public static boolean isEndPage(AdTemplate adTemplate) {
        return false;
    }

    public static long getPosId(AdTemplate adTemplate) {
        return adTemplate == null ? 0 : adTemplate.posId;
    }

    /** The ad's id: its creative id. */
    public static long getAdId(AdTemplate adTemplate) {
        return getCreativeId(adTemplate);
    }

    public static int getEcpm(AdTemplate adTemplate) {
        AdInfo adInfo = getAdInfo(adTemplate);
        return adInfo.adBaseInfo == null ? 0 : adInfo.adBaseInfo.ecpm;
    }
}
