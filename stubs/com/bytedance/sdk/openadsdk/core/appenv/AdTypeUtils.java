// Stand-in for the ad SDK's AdTypeUtils, written from its callers (the SDK's own class is not in this project).
package com.bytedance.sdk.openadsdk.core.appenv;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.settings2.VideoPlayInfo;

/**
 * Tells an ad's kind by its material: an ad with a video url is a video ad.
 */
public class AdTypeUtils {

    public static boolean isVideoType(AdModel adModel) {
        return adModel != null && !TextUtils.isEmpty(VideoPlayInfo.getVideoUrl(adModel));
    }

    public static boolean isNonVideoAd(AdModel adModel) {
        return !isVideoType(adModel);
    }
}
