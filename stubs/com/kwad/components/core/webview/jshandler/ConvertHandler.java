// Stand-in for the ad SDK's page handler "convert": the page asks to open or download the ad's app; the ad app download isn't here, so the page is told it failed
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.components.core.download.helper.ApkDownloadHelper;
import com.kwad.sdk.core.webview.WebJsContext;
import com.kwad.sdk.core.webview.jsbridge.JsCallback;
import com.kwad.sdk.core.webview.jsbridge.JsHandler;
import app.download.core.StringHelper;

public class ConvertHandler implements JsHandler {
    public final WebJsContext webContext;
    public final ApkDownloadHelper downloadHelper;
    public final com.kwad.sdk.core.webview.jsbridge.callback.JsCallback convertCallback;

    public ConvertHandler(WebJsContext webContext, ApkDownloadHelper downloadHelper,
                          com.kwad.sdk.core.webview.jsbridge.callback.JsCallback convertCallback) {
        this.webContext = webContext;
        this.downloadHelper = downloadHelper;
        this.convertCallback = convertCallback;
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
