// Stand-in for the mediation SDK's stats of its ad networks: no ad network is bound, so it adds no request params.
package com.bytedance.msdk.ads.report;

import com.bytedance.sdk.openadsdk.bridge.EventMessage;

public class AdStatsReporter {
    public static void buildRequestParams(EventMessage message) {
    }
}
