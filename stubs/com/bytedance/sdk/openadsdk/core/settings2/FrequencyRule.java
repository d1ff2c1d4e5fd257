// Stand-in for the ad SDK's FrequencyRule: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.settings2;

public class FrequencyRule {
    public void toJson(org.json.JSONObject p0) {}
}
