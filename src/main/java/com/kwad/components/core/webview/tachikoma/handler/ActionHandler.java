/*
 * Base handler that ignores both the JSON arguments and the callback and simply calls onAction.
 * handle, getKey and onDestroy are final, so onAction is the only behaviour a subclass can change.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.jsbridge.JsCallback;
import com.kwad.sdk.core.webview.jsbridge.JsHandler;

import app.download.core.StringHelper;

/**
 * 收到H5调用时回调 onAction，由子类实现
 */
public class ActionHandler implements JsHandler {
    /**
     * Empty by default, so an instance that is not subclassed accepts calls and does nothing.
     */
    public void onAction() {
    }

    @Override
    public final void handle(String jsonParams, @NonNull JsCallback callback) {
        onAction();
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
