// Stand-in for the ad SDK's ReportCallback: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.report.callback;

public interface ReportCallback {
    default void appendData(org.json.JSONObject p0) throws org.json.JSONException {}
}
