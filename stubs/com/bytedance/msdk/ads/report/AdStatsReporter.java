// Stand-in for the mediation SDK's stats of its ad networks: no ad network is bound, so it adds no request params.
package com.bytedance.msdk.ads.report;

import com.bytedance.sdk.openadsdk.bridge.EventMessage;

public class AdStatsReporter {
    public static void buildRequestParams(EventMessage message) {
    }

    // The per-network stats added to the launch report: none, as no ad network is bound.
    public static org.json.JSONObject build() {
        return new org.json.JSONObject();
    }
}
