// Stand-in for the ad SDK's reward page click reporter: there is no ad server here, so each report is written to the log only
package com.kwad.components.ad.reward.position;

import com.kwad.sdk.core.adlog.info.AdLogBuilder;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONObject;

public final class PositionReporter {
    private PositionReporter() {
    }

    public static void report(AdTemplate adTemplate, String action, String position, AdLogBuilder builder, JSONObject extData) {
        Logger2.d("PositionReporter", action + " " + position);
    }
}
