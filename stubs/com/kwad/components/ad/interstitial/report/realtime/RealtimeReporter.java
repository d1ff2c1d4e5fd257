// Stand-in for the ad SDK's real-time interstitial reporter: its reports go to the ad network, which isn't here, so none is sent
package com.kwad.components.ad.interstitial.report.realtime;

import com.kwad.sdk.core.response.model.AdTemplate;

public final class RealtimeReporter {
    private RealtimeReporter() {
    }

    public static void flushRealtimeQueue() {
    }

    public static void reportError(String message, AdTemplate adTemplate) {
    }
}
