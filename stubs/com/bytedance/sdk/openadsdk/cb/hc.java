// Stand-in for the ad SDK's cb.hc (obfuscated name): adds its fields to the settings request; it has none here.
package com.bytedance.sdk.openadsdk.cb;

import org.json.JSONObject;

public class hc {
    public static void d(JSONObject request) {
    }

    public static void hc(JSONObject request) {
    }
}
