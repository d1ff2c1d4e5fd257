// Stand-in for the ad SDK's JsonCallback: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.stats.chain;

public interface JsonCallback {
    java.lang.Object bc0 = null;
    default void appendParams(org.json.JSONObject p0) throws org.json.JSONException {}
    default void call(org.json.JSONObject p0) throws org.json.JSONException {}
    default void fill(org.json.JSONObject p0) throws org.json.JSONException {}
    default void fillJson(org.json.JSONObject p0) throws org.json.JSONException {}
    default void onCallback(org.json.JSONObject p0) throws org.json.JSONException {}
}
