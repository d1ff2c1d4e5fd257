// Stand-in for the ad SDK's web bridge handler that pushes models to the page through the callback it registered
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.jsbridge.JsApiHandler;
import com.kwad.sdk.core.webview.jsbridge.JsCallback;

public abstract class PushJsHandler implements JsApiHandler {
    private JsCallback callback;

    @Override
    public void register(String params, @NonNull JsCallback callback) {
        this.callback = callback;
    }

    public void push(JsonModel data) {
        if (callback != null) {
            callback.onSuccess(data);
        }
    }

    @Override
    public void onDestroy() {
        callback = null;
    }
}
