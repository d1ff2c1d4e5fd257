/*
 * Parses the JSON string sent by the page into ReadValueParams and returns its value field
 * directly as the synchronous result of handle.
 */
package com.kwad.components.core.webview.jshandler.client;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.core.webview.jshandler.BaseJsHandler;
import com.kwad.sdk.core.response.json.JsonParsable;

import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * 解析H5传入的参数并返回其中的值
 */
public final class ReadValueHandler extends BaseJsHandler {
    @Override
    public final String handle(String jsonParams) {
        try {
            ReadValueParams readValueParams = new ReadValueParams();
            readValueParams.parseJson(new JSONObject(jsonParams));
            return readValueParams.value;
        } catch (Throwable th) {
            // Malformed JSON or any other failure returns null, so the page cannot tell a parse
            // error from an absent value.
            return null;
        }
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringHelper.getString("");
    }

    /**
     * Carries the one field that handle returns; if parsing leaves it unset it stays null, the
     * field default.
     */
    @KsJson
    public static class ReadValueParams extends JsonParsable {
        public String value;
    }
}
