/*
 * Sends ad status to the page in two ways, both through sendModel from BaseTachikomaHandler. On a
 * page call, handle runs the base handling and then sends the template's current AdStatusInfo. As
 * an Observer, update forwards each new non-null status that an Observable pushes.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.response.model.AdStatusInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.jsbridge.JsCallback;

import java.util.Observable;
import java.util.Observer;

import app.download.core.StringHelper;

/**
 * 广告状态更新
 */
public final class AdStatusObserverHandler extends BaseTachikomaHandler implements Observer {
    public AdTemplate mAdTemplate;

    public AdStatusObserverHandler(AdTemplate adTemplate) {
        this.mAdTemplate = adTemplate;
    }

    @Override
    public final void handle(String jsonParam, @NonNull JsCallback callback) {
        super.handle(jsonParam, callback);
        // Reads the status at the moment of the call, so the page gets the latest value even if no
        // update has arrived yet.
        AdStatusInfo adStatusInfo = this.mAdTemplate.mAdStatusInfo;
        sendModel(adStatusInfo);
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringHelper.getString("");
    }

    @Override
    public final void update(Observable observable, Object o) {
        // An argument that is not an AdStatusInfo throws ClassCastException here; null passes the
        // cast and is then skipped.
        AdStatusInfo adStatusInfo = (AdStatusInfo) o;
        if (adStatusInfo != null) {
            sendModel(adStatusInfo);
        }
    }
}
