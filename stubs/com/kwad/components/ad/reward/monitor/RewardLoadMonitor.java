// Stand-in for the ad SDK's reward ad load monitor: its records go to the ad network, which isn't here, so none is sent
package com.kwad.components.ad.reward.monitor;

import com.kwad.sdk.core.response.model.AdTemplate;

public final class RewardLoadMonitor {
    private RewardLoadMonitor() {
    }

    public static void reportLoadStart(boolean reward, long posId) {
    }

    public static void reportRequestStart(boolean reward, long posId) {
    }

    public static void reportResponse(boolean reward, long posId) {
    }

    public static void reportDataLoaded(boolean reward, AdTemplate adTemplate, int count, long startTime) {
    }

    public static void reportCacheStart(boolean reward, AdTemplate adTemplate) {
    }

    public static void reportLoadFinished(boolean reward, AdTemplate adTemplate, int count, long startTime) {
    }

    public static void reportLoadFailed(boolean reward, int errorCode, String errorMessage, long posId) {
    }
}
