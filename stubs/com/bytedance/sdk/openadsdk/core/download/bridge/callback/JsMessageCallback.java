// Stand-in for the ad SDK's JsMessageCallback: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.download.bridge.callback;

public class JsMessageCallback {
    public boolean onMessage(int p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, java.lang.Object p4) { return false; }
}
