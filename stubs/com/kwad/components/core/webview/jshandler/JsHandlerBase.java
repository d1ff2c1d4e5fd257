// Stand-in for the ad SDK's page handler "visibility": the page registers for its show state; it is told before (1) and after (2) it is hidden
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.jsbridge.JsCallback;
import com.kwad.sdk.core.webview.jsbridge.JsHandler;
import app.download.core.StringHelper;

public class JsHandlerBase implements JsHandler {
    private JsCallback callback;

    @NonNull
    @Override
    public String getKey() {
        return StringHelper.getString("");
    }

    @Override
    public void handle(String params, @NonNull JsCallback callback) {
        this.callback = callback;
    }

    private void notifyState(int state) {
        if (callback != null) {
            JsStateHandler.JsStateParams params = new JsStateHandler.JsStateParams();
            params.state = state;
            callback.onSuccess(params);
        }
    }

    public void beforeHide() {
        notifyState(1);
    }

    public void afterHide() {
        notifyState(2);
    }

    @Override
    public void onDestroy() {
        callback = null;
    }
}
