// Stand-in for the ad SDK's web bridge handler that keeps the page's callback and sends models through it
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.jsbridge.JsCallback;
import com.kwad.sdk.core.webview.jsbridge.JsHandler;

public abstract class BaseTachikomaHandler implements JsHandler {
    private JsCallback callback;

    @Override
    public void handle(String params, @NonNull JsCallback callback) {
        this.callback = callback;
    }

    public void sendModel(JsonModel model) {
        if (callback != null) {
            callback.onSuccess(model);
        }
    }

    @Override
    public void onDestroy() {
        callback = null;
    }
}
