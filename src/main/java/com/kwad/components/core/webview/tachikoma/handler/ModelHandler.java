/*
 * Parses the page's JSON arguments into a TachikomaPageInfo and passes it to handleModel, which
 * subclasses override; the callback is never used.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TachikomaPageInfo;
import com.kwad.sdk.core.webview.jsbridge.JsCallback;
import com.kwad.sdk.core.webview.jsbridge.JsHandler;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * 直接传递Model的Handler
 */
public class ModelHandler implements JsHandler {

    /**
     * Empty by default, so the parsed model is discarded unless a subclass overrides this.
     */
    public void handleModel(TachikomaPageInfo tachikomaPageInfo) {
    }

    @Override
    public final void handle(String jsonParams, @NonNull JsCallback callback) {
        TachikomaPageInfo tachikomaPageInfo = new TachikomaPageInfo();
        try {
            tachikomaPageInfo.parseJson(new JSONObject(jsonParams));
            handleModel(tachikomaPageInfo);
        } catch (JSONException e) {
            // Malformed JSON only prints a stack trace and skips handleModel. Runtime exceptions
            // from parseJson or handleModel are not caught here and reach the caller.
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringHelper.getString("");
    }

    @Override
    public final void onDestroy() {
    }
}
