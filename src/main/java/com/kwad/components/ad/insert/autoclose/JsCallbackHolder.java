/*
 * Keeps the JavaScript callback handed over by register so native code can later fire it with a
 * null payload through notifyEmpty. onDestroy drops the callback, after which notifyEmpty does
 * nothing.
 */
package com.kwad.components.ad.insert.autoclose;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.jsbridge.JsApiHandler;
import com.kwad.sdk.core.webview.jsbridge.JsCallback;

import app.download.core.StringHelper;

public final class JsCallbackHolder implements JsApiHandler {
    public JsCallback callback;

    @Override
    @NonNull
    public final String getKey() {
        return StringHelper.getString("");
    }

    @Override
    public final void onDestroy() {
        this.callback = null;
    }

    @Override
    public final void register(String params, @NonNull JsCallback jsCallback) {
        this.callback = jsCallback;
    }

    public final void notifyEmpty() {
        JsCallback jsCallback = this.callback;
        if (jsCallback != null) {
            jsCallback.invoke(null);
        }
    }
}
