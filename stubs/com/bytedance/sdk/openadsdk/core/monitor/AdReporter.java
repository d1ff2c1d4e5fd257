// Stand-in for the ad SDK's AdReporter: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.monitor;

public class AdReporter {
    public static void reportUrls(java.lang.String p0, java.util.List<java.lang.String> p1, boolean p2, java.util.HashMap<java.lang.String,java.lang.String> p3, org.json.JSONObject p4) {}
}
