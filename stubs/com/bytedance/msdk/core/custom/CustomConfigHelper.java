// Stand-in for the mediation SDK's custom-config lookup: the key under which custom data names a custom ad id is not
// known here, so no custom ad id is found; a custom id's config is the SDK config's slot config of that id.
package com.bytedance.msdk.core.custom;

import com.bytedance.msdk.core.AdManager;
import com.bytedance.msdk.core.adinfo.AdSlotConfig;

public class CustomConfigHelper {
    public static String getCustomAdId(String customData) {
        return null;
    }

    public static AdSlotConfig buildConfig(AdSlotConfig config, String customAdId) {
        if (config == null || customAdId == null) {
            return null;
        }
        return AdManager.getConfig().getSlotConfig(customAdId, config.getSortType(), 101);
    }
}
