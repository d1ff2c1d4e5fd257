// Stand-in for the ad SDK's ad model helper: reads an ad's interaction type, layout (slot) type and scene list.
package com.bytedance.sdk.openadsdk.core.utils;

import com.bytedance.sdk.openadsdk.core.settings2.AdModel;

public class AdModelHelper {
    public static int getInteractionType(AdModel adModel) {
        return adModel == null ? 0 : adModel.getInteractionType();
    }

    public static int getLayoutType(AdModel adModel) {
        return adModel == null ? 0 : adModel.getAdSlotType();
    }

    // No scene list comes with an ad here.
    public static String getSceneList(AdModel adModel) {
        return "";
    }
}
