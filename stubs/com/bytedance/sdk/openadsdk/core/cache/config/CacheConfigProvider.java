// Stand-in for the ad SDK's lookup of the cache settings of an ad type: reward video (7) and full-screen video (8) have
// their own; no other type has any.
package com.bytedance.sdk.openadsdk.core.cache.config;

import com.bytedance.sdk.openadsdk.core.settings2.AdConfigManager;

public class CacheConfigProvider {
    public static AdConfigManager.Config getConfig(int cacheType) {
        switch (cacheType) {
            case 7:
                return AdConfigManager.getFirstConfig();
            case 8:
                return AdConfigManager.getSecondConfig();
            default:
                return null;
        }
    }
}
