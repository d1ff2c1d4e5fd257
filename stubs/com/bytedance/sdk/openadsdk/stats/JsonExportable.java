// Stand-in for the ad SDK's JsonExportable: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.stats;

public interface JsonExportable {
    default void fillJson(org.json.JSONObject p0) {}
}
