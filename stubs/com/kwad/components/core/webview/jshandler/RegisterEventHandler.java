// Stand-in for the ad SDK's page handler of event registrations: the page names an event, and data for it is sent back through the page's callback
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.response.json.JsonParsable;
import com.kwad.sdk.core.webview.jsbridge.JsCallback;
import com.kwad.sdk.core.webview.jsbridge.JsHandler;
import app.download.core.StringHelper;

public final class RegisterEventHandler implements JsHandler, WebViewJsCallback {
    private final RegisterEventListener listener;
    private JsCallback callback;

    public RegisterEventHandler(RegisterEventListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public String getKey() {
        return StringHelper.getString("");
    }

    @Override
    public void handle(String eventName, @NonNull JsCallback callback) {
        this.callback = callback;
        listener.onRegister(this, eventName);
    }

    public void notifyData(JsonParsable data) {
        if (callback != null && data != null) {
            callback.onSuccess(data);
        }
    }

    @Override
    public void sendToJs(JsonParsable data) {
        notifyData(data);
    }

    @Override
    public void onDestroy() {
        callback = null;
    }
}
