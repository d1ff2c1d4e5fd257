/*
 * Answers every call from the web page with the count given at construction, wrapped in a new
 * TachikomaCountInfo and returned through the callback's onSuccess; the request params are
 * ignored.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TachikomaCountInfo;
import com.kwad.sdk.core.webview.jsbridge.JsCallback;
import com.kwad.sdk.core.webview.jsbridge.JsHandler;

import app.download.core.StringHelper;

public final class ReplyIntJsHandler implements JsHandler {

    @NonNull
    @Override
    public final String getKey() {
        return StringHelper.getString("");
    }

    /**
     * This field is public and mutable, so an assignment changes later replies; for example, a
     * handler built with 3 and then set to 5 answers the next call with 5.
     */
    public int value;

    public ReplyIntJsHandler(int v) {
        value = v;
    }

    @Override
    public final void handle(String jsParams,
                        @NonNull JsCallback callback) {
        final TachikomaCountInfo info = new TachikomaCountInfo();
        info.count = value;
        callback.onSuccess(info);

    }

    @Override
    public final void onDestroy() {

    }
}
