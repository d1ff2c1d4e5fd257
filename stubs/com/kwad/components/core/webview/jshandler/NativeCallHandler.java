// Stand-in for the ad SDK's page handler "nativeCall": the page calls an app function by name; the app offers none here, so the page is told so
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.WebJsContext;
import com.kwad.sdk.core.webview.jsbridge.JsCallback;
import com.kwad.sdk.core.webview.jsbridge.JsHandler;
import app.download.core.StringHelper;

public class NativeCallHandler implements JsHandler {
    public NativeCallHandler(WebJsContext webContext) {
    }

    @NonNull
    @Override
    public String getKey() {
        return StringHelper.getString("");
    }

    @Override
    public void handle(String params, @NonNull JsCallback callback) {
        callback.onError(-1, StringHelper.getString(""));
    }

    @Override
    public void onDestroy() {
    }
}
