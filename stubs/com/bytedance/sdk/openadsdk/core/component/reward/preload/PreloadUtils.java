// Stand-in for the ad SDK's PreloadUtils, written from its callers (the SDK's own class is not in this project).
package com.bytedance.sdk.openadsdk.core.component.reward.preload;

/**
 * The ad type a reward loader reports: 7 for the loader that preloads, 8 for the one that does not.
 */
public class PreloadUtils {

    public static int getAdTypeValue(boolean preloadEnabled) {
        return preloadEnabled ? 7 : 8;
    }
}
