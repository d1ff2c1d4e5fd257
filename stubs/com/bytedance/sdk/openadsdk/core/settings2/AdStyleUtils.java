// Stand-in for the ad SDK's reader of an ad's style: the ad names no style here (type and sub-type 0).
package com.bytedance.sdk.openadsdk.core.settings2;

public class AdStyleUtils {
    public static int getStyleType(AdModel adModel) {
        return 0;
    }

    public static int getStyleSubType(AdModel adModel) {
        return 0;
    }
}
