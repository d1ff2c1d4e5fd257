// Stand-in for the ad SDK's template video-or-image panel: no panel renderer is bundled, so no ad is supported.
package com.bytedance.sdk.openadsdk.core.video.nativevideo;

import com.bytedance.sdk.openadsdk.core.settings2.AdModel;

public class UGenVideoOrImgPanelView {
    public static boolean isSupported(AdModel model) {
        return false;
    }
}
