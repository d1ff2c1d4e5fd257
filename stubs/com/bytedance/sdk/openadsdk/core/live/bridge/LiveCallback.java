// Stand-in for the ad SDK's LiveCallback: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.live.bridge;

public class LiveCallback {
    public void onResult(java.lang.Object p0) {}
}
