// Stand-in for the ad SDK's SdkSettings: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core;

public class SdkSettings {
    public static java.lang.Object getInstance() { return null; }
    public static void sendEvent(java.lang.String p0, org.json.JSONObject p1) {}
}
