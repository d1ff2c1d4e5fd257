// Stand-in for the ad SDK's page handler "pageReady": the page tells it has loaded; the page context records it
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.WebJsContext;
import com.kwad.sdk.core.webview.jsbridge.JsCallback;
import com.kwad.sdk.core.webview.jsbridge.JsHandler;
import app.download.core.StringHelper;

public class PageReadyHandler implements JsHandler {
    private final WebJsContext webContext;

    public PageReadyHandler(WebJsContext webContext) {
        this.webContext = webContext;
    }

    @NonNull
    @Override
    public String getKey() {
        return StringHelper.getString("");
    }

    @Override
    public void handle(String params, @NonNull JsCallback callback) {
        webContext.pageReady = true;
        callback.onSuccess(null);
    }

    @Override
    public void onDestroy() {
    }
}
