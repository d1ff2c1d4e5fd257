/*
 * Parses the page's call into a JsInvocation and hands it to an EventListener2. A JSON failure is
 * only logged, and the listener still receives the invocation, which may be empty or partly
 * filled. The callback is never used.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.webview.data.invocation.JsInvocation;
import com.kwad.sdk.core.webview.jsbridge.JsCallback;
import com.kwad.sdk.core.webview.jsbridge.JsHandler;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * 将H5传入的调用信息转发给监听器
 */
public final class PageEventHandler implements JsHandler {
    public EventListener2 listener;

    public PageEventHandler(EventListener2 eventListener) {
        listener = eventListener;
    }

    @Override
    public final void handle(String jsonParams, @NonNull JsCallback jsCallback) {
        JsInvocation jsInvocation = new JsInvocation();
        try {
            jsInvocation.parseJson(new JSONObject(jsonParams));
        } catch (JSONException e) {
            Logger2.printStackTrace(e);
        }
        // The listener is read on each call, and since it is a public field it can be replaced or
        // cleared after construction.
        if (listener != null) {
            listener.onEvent(jsInvocation);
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

    /**
     * Receives each invocation on the thread that called handle.
     */
    public interface EventListener2 {
        void onEvent(JsInvocation jsInvocation);
    }
}
