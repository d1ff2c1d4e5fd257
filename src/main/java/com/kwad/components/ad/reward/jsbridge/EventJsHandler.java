/*
 * Forwards each call from the web page to a single registered listener as a parameterless
 * onTriggered event; the JS params and callback are ignored. The listener is set through
 * setListener or the public field, and onDestroy clears it, after which calls are silently
 * dropped.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.jsbridge.JsCallback;
import com.kwad.sdk.core.webview.jsbridge.JsHandler;

import app.download.core.StringHelper;

public final class EventJsHandler implements JsHandler {

    @NonNull
    @Override
    public final String getKey() {
        return StringHelper.getString("");
    }

    @Override
    public final void handle(String jsParams,
                        @NonNull JsCallback callback) {
        if (listener != null) {
            listener.onTriggered();
        }
    }

    @Override
    public final void onDestroy() {
        listener = null;
    }

    public EventListener2 listener;

    public interface EventListener2 {
        void onTriggered();
    }

    public final void setListener(EventListener2 listener) {
        this.listener = listener;
    }
}
