// Stand-in for the ad SDK's page handler "close": the page asks to close: its web view is hidden
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import android.view.View;

import com.kwad.sdk.core.webview.WebJsContext;
import com.kwad.sdk.core.webview.jsbridge.JsCallback;
import com.kwad.sdk.core.webview.jsbridge.JsHandler;
import app.download.core.StringHelper;

public class CloseHandler implements JsHandler {
    private final WebJsContext webContext;

    public CloseHandler(WebJsContext webContext) {
        this.webContext = webContext;
    }

    @NonNull
    @Override
    public String getKey() {
        return StringHelper.getString("");
    }

    @Override
    public void handle(String params, @NonNull JsCallback callback) {
        if (webContext.webView != null) {
            webContext.webView.setVisibility(View.GONE);
        }
        callback.onSuccess(null);
    }

    @Override
    public void onDestroy() {
    }
}
