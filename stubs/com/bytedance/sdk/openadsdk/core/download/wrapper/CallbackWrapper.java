// Stand-in for the ad SDK's wrapper that hands an action callback to an older download plug-in: it passes each message on.
package com.bytedance.sdk.openadsdk.core.download.wrapper;

import com.bytedance.sdk.openadsdk.core.download.bridge.callback.JsMessageCallback;

public class CallbackWrapper implements JsMessageCallback {
    public final JsMessageCallback callback;

    public CallbackWrapper(JsMessageCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onMessage(int actionId, String key, String typeName, String other, Object data) {
        return callback != null && callback.onMessage(actionId, key, typeName, other, data);
    }
}
