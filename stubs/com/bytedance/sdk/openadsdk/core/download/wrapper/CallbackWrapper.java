// Stand-in for the ad SDK's CallbackWrapper: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.download.wrapper;

public class CallbackWrapper {
    public CallbackWrapper(com.bytedance.sdk.openadsdk.core.download.bridge.callback.JsMessageCallback p0) {}
    public CallbackWrapper() {}
}
