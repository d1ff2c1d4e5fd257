// Stand-in for the ad SDK's FeedbackConfig: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.settings2;

public class FeedbackConfig {
    public void writeTo(org.json.JSONObject p0) {}
}
