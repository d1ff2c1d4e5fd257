// Stand-in for the ad SDK's reader of an ad's video material: no video material is parsed here, so there is no size,
// no play record and no duration.
package com.bytedance.sdk.openadsdk.core.model;

import com.bykv.vk.openvk.component.video.api.media.PlayStats;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;

public class MaterialModelHelper {
    public static int[] getVideoSize(AdModel model) {
        return null;
    }

    public static int getViewWidth(AdModel model) {
        return 0;
    }

    public static int getViewHeight(AdModel model) {
        return 0;
    }

    public static PlayStats getPlayStats(AdModel model) {
        return null;
    }

    public static double getVideoDuration(AdModel model) {
        return 0;
    }
}
