// Stand-in for the ad SDK's c: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.an.b;

public interface c {
    default void a_(org.json.JSONObject p0) {}
}
