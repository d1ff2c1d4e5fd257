// Stand-in for the ad SDK's ad type checker: no playable (mini-game) engine is here, so no ad counts as playable.
package com.bytedance.sdk.openadsdk.device;

import com.bytedance.sdk.openadsdk.core.settings2.AdModel;

public class AdTypeChecker {
    public static boolean isPlayable(AdModel adModel) {
        return false;
    }

    /** Whether the ad's playable can run here; no playable engine is here, so none can. */
    public static boolean isSupported(AdModel adModel) {
        return false;
    }

    /** Whether the playable ad's video may be preloaded; no playable runs here, so none is. */
    public static boolean canPreloadVideo(AdModel adModel) {
        return false;
    }

    /** Whether the ad plays without a render surface of its own; with no playable engine here, none does. */
    public static boolean matches(AdModel adModel) {
        return false;
    }

    /** Whether the ad's video loops; no loop settings are fetched here, so none does. */
    public static boolean isLoopVideo(AdModel adModel) {
        return false;
    }

    /** Whether the playable ad may be closed before it ends; no playable runs here, so none may. */
    public static boolean canClose(AdModel adModel) {
        return false;
    }
}
