// Stand-in for the ad SDK's NetworkResultCallback: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.net;

public class NetworkResultCallback {
    public void onResult(boolean p0, int p1, int p2, java.lang.String p3, java.util.Map<java.lang.String, java.util.List<java.lang.String>> p4, java.lang.String p5) {}
}
