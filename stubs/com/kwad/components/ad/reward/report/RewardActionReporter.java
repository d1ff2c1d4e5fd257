// Stand-in for the ad SDK's reporter of actions on the reward page: there is no ad server here, so the action is written to the log only.
package com.kwad.components.ad.reward.report;

import com.kwad.sdk.core.adlog.AdLogInfo;
import com.kwad.sdk.core.adlog.info.AdLogBuilder;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONObject;

public final class RewardActionReporter {
    private RewardActionReporter() {
    }

    public static void report(boolean hasImpression, AdTemplate adTemplate, JSONObject extData, AdLogBuilder builder) {
        AdLogInfo.reportEvent(adTemplate, hasImpression ? 1 : 0, extData);
    }
}
