// Stand-in for the ad mediation SDK's AdStatsReporter: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.ads.report;

public class AdStatsReporter {
    public static org.json.JSONObject build() { return null; }
    public static void buildRequestParams(com.bytedance.sdk.openadsdk.bridge.EventMessage p0) {}
}
