// Stand-in for the ad SDK's DislikeGroup: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.dislike.model;

public class DislikeGroup {
    public void fillJson(org.json.JSONObject p0) {}
    public boolean isEnabled() { return false; }
}
