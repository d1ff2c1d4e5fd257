/*
 * Parses the web page's JSON into a TachikomaFlagInfo and hands it to a registered listener.
 * Parsing happens before the listener check, so malformed input is logged even when nobody
 * listens, and with no listener the parsed object is dropped. onDestroy clears the listener.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TachikomaFlagInfo;
import com.kwad.sdk.core.webview.jsbridge.JsCallback;
import com.kwad.sdk.core.webview.jsbridge.JsHandler;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

public final class ParsedDataJsHandler implements JsHandler {

    @NonNull
    @Override
    public final String getKey() {
        return StringHelper.getString("");
    }

    @Override
    public final void handle(String jsParams,
                        @NonNull JsCallback callback) {
        // A new object is created for each call, so a listener that keeps the reference is not
        // affected by later calls.
        final TachikomaFlagInfo info = new TachikomaFlagInfo();
        try {
            info.parseJson(new JSONObject(jsParams));
            if (this.listener != null) {
                listener.onDataParsed(info);
            }
        } catch (JSONException e) {
            // A JSON error skips the listener entirely; it is never called with a partly filled
            // object.
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        listener = null;
    }

    public ParsedDataListener listener;

    public interface ParsedDataListener {
        void onDataParsed(TachikomaFlagInfo result);
    }

    public final void setListener(ParsedDataListener listener) {
        this.listener = listener;
    }
}
