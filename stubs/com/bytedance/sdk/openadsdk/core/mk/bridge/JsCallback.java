// Stand-in for the ad SDK's JsCallback: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.mk.bridge;

public class JsCallback {
    public void onError(java.lang.Throwable p0) {}
    public void onSuccess(java.lang.String p0) {}
}
