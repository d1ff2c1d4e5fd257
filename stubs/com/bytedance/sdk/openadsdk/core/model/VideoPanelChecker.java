// Stand-in for the ad SDK's check of which media panel an ad can show: no panel renderer is bundled, so none is supported.
package com.bytedance.sdk.openadsdk.core.model;

import com.bytedance.sdk.openadsdk.core.settings2.AdModel;

public class VideoPanelChecker {
    public static boolean supportsVideoPanel(AdModel model) {
        return false;
    }

    public static boolean supportsImagePanel(AdModel model) {
        return false;
    }
}
