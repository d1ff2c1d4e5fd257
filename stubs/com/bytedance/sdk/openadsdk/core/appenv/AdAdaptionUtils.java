// Stand-in for the ad SDK's ad size adaption setting: no setting is fetched, so an ad keeps its full size (100 percent).
package com.bytedance.sdk.openadsdk.core.appenv;

import com.bytedance.sdk.openadsdk.core.settings2.AdModel;

public class AdAdaptionUtils {
    public static int getAdaptionPercent(AdModel adModel) {
        return 100;
    }
}
