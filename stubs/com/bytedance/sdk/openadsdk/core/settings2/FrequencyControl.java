// Stand-in for the ad SDK's FrequencyControl: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.settings2;

public class FrequencyControl {
    public void toJson(org.json.JSONObject p0) {}
}
