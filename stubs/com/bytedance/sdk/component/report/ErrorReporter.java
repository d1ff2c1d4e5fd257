// Stand-in for the ad SDK's ErrorReporter: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.report;

public class ErrorReporter {
    public void report(java.lang.String p0, org.json.JSONObject p1, java.io.IOException p2) {}
}
