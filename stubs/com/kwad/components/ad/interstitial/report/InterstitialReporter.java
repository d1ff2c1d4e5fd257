// Stand-in for the ad SDK's interstitial reporter: its reports go to the ad network, which isn't here, so none is sent
package com.kwad.components.ad.interstitial.report;

import com.kwad.sdk.core.response.model.AdTemplate;

public final class InterstitialReporter {
    private static final InterstitialReporter INSTANCE = new InterstitialReporter();

    private InterstitialReporter() {
    }

    public static InterstitialReporter getInstance() {
        return INSTANCE;
    }

    public void reportPreloadStart(AdTemplate adTemplate) {
    }

    public void reportPreloadFail(AdTemplate adTemplate, String message) {
    }
}
