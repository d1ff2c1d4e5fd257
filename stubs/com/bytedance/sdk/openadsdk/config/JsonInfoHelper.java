// Stand-in for the ad SDK's JsonInfoHelper: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.config;

public class JsonInfoHelper {
    public static void putStatInfo(org.json.JSONObject p0, int p1) {}
    public static void putUserId(org.json.JSONObject p0) {}
    public static void refreshState() {}
}
