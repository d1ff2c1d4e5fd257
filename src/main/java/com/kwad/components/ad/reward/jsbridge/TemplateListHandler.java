/*
 * Pushes a list of ad templates to the web page. sendTemplates wraps the list in a new
 * AdResultData, wraps that in a DataFetcher.DataCallback, and pushes the result through
 * PushJsHandler.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.jshandler.DataFetcher;
import com.kwad.components.core.webview.tachikoma.handler.PushJsHandler;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.List;

import app.download.core.StringHelper;

public final class TemplateListHandler extends PushJsHandler {

    @NonNull
    @Override
    public final String getKey() {
        return StringHelper.getString("");
    }

    public final void sendTemplates(@NonNull List<AdTemplate> list){
        // A fresh AdResultData is built for each call, so nothing from an earlier push carries
        // over.
        AdResultData data = new AdResultData();
        data.setAdTemplateList(list);
        push(new DataFetcher.DataCallback(data));
    }
}
