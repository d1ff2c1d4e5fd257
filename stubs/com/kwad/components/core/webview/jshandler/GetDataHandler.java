// Stand-in for the ad SDK's page handler "getData": answers the page's ad
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.WebJsContext;
import com.kwad.sdk.core.webview.jsbridge.JsCallback;
import com.kwad.sdk.core.webview.jsbridge.JsHandler;
import app.download.core.StringHelper;

public class GetDataHandler implements JsHandler {
    private final WebJsContext webContext;

    public GetDataHandler(WebJsContext webContext) {
        this.webContext = webContext;
    }

    @NonNull
    @Override
    public String getKey() {
        return StringHelper.getString("");
    }

    @Override
    public void handle(String params, @NonNull JsCallback callback) {
        if (webContext.adTemplate == null) {
            callback.onError(-1, StringHelper.getString(""));
        } else {
            callback.onSuccess(webContext.adTemplate);
        }
    }

    @Override
    public void onDestroy() {
    }
}
