// Stand-in for the ad SDK's splash helper: checks a response for an ad and names an entry's ad type; its
// preload and video-load reports go nowhere.
package com.bytedance.sdk.openadsdk.core.component.splash;

import com.bytedance.sdk.openadsdk.core.appenv.AppEnvUtils;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.settings2.AdResponse;
import com.bytedance.sdk.openadsdk.core.settings2.SplashAdEntry;

public class SplashAdHelper {
    public static boolean hasValidAd(AdResponse response) {
        return response != null && response.getAds() != null && !response.getAds().isEmpty()
                && response.getAds().get(0) != null;
    }

    public static int getAdTypeCode(SplashAdEntry entry) {
        return entry == null || entry.getAd() == null ? 0 : AppEnvUtils.getAdTypeCode(entry.getAd());
    }

    public static void finishPreload(AdResponse response) {
    }

    public static void reportVideoLoad(long startElapsed, boolean cached, boolean success, AdModel ad, long code, String message) {
    }
}
