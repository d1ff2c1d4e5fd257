/*
 * Forwards a reload request from the page to a ReloadListener, always posting the notification to
 * the UI thread so the listener can touch views. The JS callback is never answered, and once
 * onDestroy clears the listener, later requests do nothing.
 */
package com.kwad.components.core.webview.jshandler.client;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.jsbridge.JsCallback;
import com.kwad.sdk.core.webview.jsbridge.JsHandler;
import com.kwad.sdk.utils.IoUtils;

import app.download.core.StringHelper;

/**
 * 在主线程回调监听器的 onReload
 */
public final class ReloadHandler implements JsHandler {

    public ReloadListener listener;

    public ReloadHandler(ReloadListener listener) {
        this.listener = listener;
    }

    @Override
    public final void handle(String jsonParam, @NonNull JsCallback callback) {
        IoUtils.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                // Checked inside the runnable rather than before posting, so an onDestroy that
                // runs before the post executes still suppresses the call.
                if (listener != null) {
                    listener.onReload();
                }
            }
        });
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringHelper.getString("");
    }

    @Override
    public final void onDestroy() {
        listener = null;
    }
}
