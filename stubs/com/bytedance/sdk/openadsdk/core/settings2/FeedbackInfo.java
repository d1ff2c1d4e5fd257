// Stand-in for the ad SDK's FeedbackInfo: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.settings2;

public class FeedbackInfo {
    public void writeTo(org.json.JSONObject p0) {}
}
