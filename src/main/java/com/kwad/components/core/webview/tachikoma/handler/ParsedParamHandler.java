/*
 * Abstract base that turns the page's JSON arguments into a TachikomaActionInfo and passes it to
 * the subclass's handle(TachikomaActionInfo). The string overload is final, so subclasses see only
 * parsed parameters and never the callback.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TachikomaActionInfo;
import com.kwad.sdk.core.webview.jsbridge.JsCallback;
import com.kwad.sdk.core.webview.jsbridge.JsHandler;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * 已经解析好参数的Handler
 */
public abstract class ParsedParamHandler implements JsHandler {

    /**
     * Called only after a successful parse. Malformed JSON prints a stack trace and skips it,
     * while runtime exceptions thrown here reach the caller.
     */
    public abstract void handle(TachikomaActionInfo tachikomaActionInfo);

    @Override
    public final void handle(String jsonParams, @NonNull JsCallback callback) {
        TachikomaActionInfo tachikomaActionInfo = new TachikomaActionInfo();
        try {
            tachikomaActionInfo.parseJson(new JSONObject(jsonParams));
            handle(tachikomaActionInfo);
        } catch (JSONException e) {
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
