// Stand-in for the ad SDK's JsCallback, written from its callers (the SDK's own class is not in this project).
package com.bytedance.sdk.openadsdk.core.mk.bridge;

/** Told the answer of a request that the bridge sends through the host. */
public interface JsCallback {

    void onSuccess(String json);

    void onError(Throwable cause);
}
