// Stand-in for the ad SDK's BaseVideoEvent: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.stats;

public class BaseVideoEvent {
    public void fillJson(org.json.JSONObject p0) {}
}
