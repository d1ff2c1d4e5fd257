/*
 * Answers every call with the TachikomaComponent given at construction, ignoring the JSON
 * arguments. The same stored object is passed to onSuccess on every call.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TachikomaComponent;
import com.kwad.sdk.core.webview.jsbridge.JsCallback;
import com.kwad.sdk.core.webview.jsbridge.JsHandler;

import app.download.core.StringHelper;

/**
 * 返回构造时传入的组件信息
 */
public final class GetComponentHandler implements JsHandler {
    public TachikomaComponent component;

    public GetComponentHandler(TachikomaComponent component) {
        this.component = component;
    }

    @Override
    public final void handle(String jsonParams, @NonNull JsCallback callback) {
        // With a null component the callback is never invoked, so the page gets neither success
        // nor error.
        if (component != null) {
            callback.onSuccess(this.component);
        }
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringHelper.getString("");
    }

    @Override
    public final void onDestroy() {
    }
}
