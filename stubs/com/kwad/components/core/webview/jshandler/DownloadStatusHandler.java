// Stand-in for the ad SDK's page handler "downloadStatus": the page registers for the ad app's download state; the ad app download isn't here, so no state comes
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.components.core.download.helper.ApkDownloadHelper;
import com.kwad.sdk.core.download.listener.SimpleDownloadListener;
import com.kwad.sdk.core.webview.WebJsContext;
import com.kwad.sdk.core.webview.jsbridge.JsCallback;
import com.kwad.sdk.core.webview.jsbridge.JsHandler;
import app.download.core.StringHelper;

public class DownloadStatusHandler implements JsHandler {
    public final ApkDownloadHelper downloadHelper;
    public final SimpleDownloadListener downloadListener;
    private JsCallback callback;

    public DownloadStatusHandler(WebJsContext webContext, ApkDownloadHelper downloadHelper, SimpleDownloadListener downloadListener) {
        this.downloadHelper = downloadHelper;
        this.downloadListener = downloadListener;
    }

    @NonNull
    @Override
    public String getKey() {
        return StringHelper.getString("");
    }

    @Override
    public void handle(String params, @NonNull JsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDestroy() {
        callback = null;
    }
}
