// Stand-in for the ad SDK's page handler "clickAction": the page reports a click on the ad, to open or download its app; the ad app download isn't here, so the page is told it failed
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.components.core.download.helper.ApkDownloadHelper;
import com.kwad.sdk.core.webview.WebJsContext;
import com.kwad.sdk.core.webview.jsbridge.JsCallback;
import com.kwad.sdk.core.webview.jsbridge.JsHandler;
import app.download.core.StringHelper;

public class ClickActionHandler extends ConvertHandler {
    public final int clickType;

    public ClickActionHandler(WebJsContext webContext, ApkDownloadHelper downloadHelper,
                              com.kwad.sdk.core.webview.jsbridge.callback.JsCallback convertCallback, int clickType) {
        super(webContext, downloadHelper, convertCallback);
        this.clickType = clickType;
    }

    @NonNull
    @Override
    public String getKey() {
        return StringHelper.getString("");
    }
}
