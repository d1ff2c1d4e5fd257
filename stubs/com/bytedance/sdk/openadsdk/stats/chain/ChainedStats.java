// Stand-in for the ad SDK's ChainedStats: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.stats.chain;

public interface ChainedStats {
    default void fillJson(org.json.JSONObject p0) throws org.json.JSONException {}
}
