// Stand-in for the ad SDK's reward page click report: there is no ad server here, so the click is written to the log only
package com.kwad.components.ad.reward.position;

import com.kwad.sdk.core.adlog.AdLogInfo;
import com.kwad.sdk.core.adlog.info.AdLogBuilder;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONObject;

public final class RewardClickReporter {
    private RewardClickReporter() {
    }

    public static void reportClick(AdTemplate adTemplate, String area, String detail, AdLogBuilder logBuilder, JSONObject extData) {
        AdLogInfo.reportEvent(adTemplate, 2, extData);
    }
}
