// Stand-in for the ad SDK's choice of an ad's event label: no ad asks for the caller's own name, so the label follows its type.
package com.bytedance.sdk.openadsdk.core.appenv;

import com.bytedance.sdk.openadsdk.core.settings2.AdModel;

public class AdSourceUtils {
    public static boolean useAppName(AdModel ad) {
        return false;
    }
}
