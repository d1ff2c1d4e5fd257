// Stand-in for the ad SDK's ad type checker: no playable (mini-game) engine is here, so no ad counts as playable.
package com.bytedance.sdk.openadsdk.device;

import com.bytedance.sdk.openadsdk.core.settings2.AdModel;

public class AdTypeChecker {
    public static boolean isPlayable(AdModel adModel) {
        return false;
    }
}
