/*
 * Reacts to each call from the web page by invoking notifyReceived, ignoring both the JS params
 * and the callback; onDestroy clears the listener field.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.jsbridge.JsCallback;
import com.kwad.sdk.core.webview.jsbridge.JsHandler;

import app.download.core.StringHelper;

public class TriggerJsHandler implements JsHandler {

    @NonNull
    @Override
    public final String getKey() {
        return StringHelper.getString("");
    }

    @Override
    public final void handle(String jsParams,
                        @NonNull JsCallback callback) {
        notifyReceived();
    }

    /**
     * Does nothing by default, and handle is final, so a subclass overrides this hook to act on
     * the call.
     */
    public void notifyReceived() {

    }

    @Override
    public final void onDestroy() {
        listener = null;
    }

    public TriggerListener listener;

    public interface TriggerListener {

    }
}
