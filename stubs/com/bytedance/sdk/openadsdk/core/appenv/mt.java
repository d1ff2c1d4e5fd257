// Stand-in for the ad SDK's ad-field helper (obfuscated name mt): the ad names no such field here.
package com.bytedance.sdk.openadsdk.core.appenv;

import com.bytedance.sdk.openadsdk.core.settings2.AdModel;

public class mt {
    public static int gb(com.bytedance.sdk.openadsdk.core.settings2.dc ad) {
        return 0;
    }

    public static String rf(AdModel adModel) {
        return null;
    }

    /** The permission that guards the SDK's settings broadcasts between its processes: none is declared here. */
    public static String he() {
        return null;
    }
}
