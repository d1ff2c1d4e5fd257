// Stand-in for the ad SDK's reward ad cache monitor: its records go to the ad network, which isn't here, so none is sent
package com.kwad.components.ad.reward.monitor;

import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;

public final class RewardCacheMonitor {
    private RewardCacheMonitor() {
    }

    public static void onAdLoaded(AdTemplate adTemplate, boolean fromCache, AdVideoPreCacheConfig config) {
    }
}
