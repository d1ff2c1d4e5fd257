package com.bytedance.sdk.openadsdk.core.mk.bridge;

/** Told the answer of a request that the bridge sends through the host. */
public interface JsCallback {

    void onSuccess(String json);

    void onError(Throwable cause);
}
