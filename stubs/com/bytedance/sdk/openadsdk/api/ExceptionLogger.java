// Stand-in for the ad SDK's ExceptionLogger: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.api;

public class ExceptionLogger {
    public static void log(org.json.JSONException p0) {}
}
