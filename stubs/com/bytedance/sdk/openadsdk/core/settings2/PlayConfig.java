// Stand-in for the ad SDK's PlayConfig: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.settings2;

public class PlayConfig {
    public void writeTo(org.json.JSONObject p0) {}
}
