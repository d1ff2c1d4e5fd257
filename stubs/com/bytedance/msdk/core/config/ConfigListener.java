// Stand-in for the ad mediation SDK's ConfigListener: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.config;

public interface ConfigListener {
    default void applyConfig(org.json.JSONObject p0, boolean p1) {}
    default void applyTimeConfig(org.json.JSONObject p0) {}
    default void loadConfig(boolean p0) {}
    default void onConfigResponse(org.json.JSONObject p0) {}
    default void onConfigUpdated(org.json.JSONObject p0, boolean p1) {}
    default void onStateChanged(boolean p0) {}
}
