// Stand-in for the ad SDK's reader of an ad's live-room record: the ad names no live duration here.
package com.bytedance.sdk.openadsdk.core.settings2;

public class LiveInfoUtils {
    public static boolean hasLiveDuration(AdModel adModel) {
        return false;
    }

    public static long getLiveDuration(AdModel adModel) {
        return 0L;
    }
}
