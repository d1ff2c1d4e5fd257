// Stand-in for the ad SDK's EventRequest: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.jh.report;

public interface EventRequest {
    default void setLogExtra(java.lang.String p0) {}
    default org.json.JSONObject toJson() { return null; }
}
