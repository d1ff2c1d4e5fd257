/*
 * Parses the web page's JSON into a TachikomaResultInfo and hands it to the registered listener.
 * The listener is checked first, so without one the params are not parsed at all. onDestroy clears
 * the listener, after which calls are ignored.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TachikomaResultInfo;
import com.kwad.sdk.core.webview.jsbridge.JsCallback;
import com.kwad.sdk.core.webview.jsbridge.JsHandler;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

public final class ResultJsHandler implements JsHandler {

    @NonNull
    @Override
    public final String getKey() {
        return StringHelper.getString("");
    }

    @Override
    public final void handle(String jsParams,
                        @NonNull JsCallback callback) {
        if (listener != null) {
            TachikomaResultInfo info = new TachikomaResultInfo();
            try {
                info.parseJson(new JSONObject(jsParams));
                // The listener is reached only after parseJson returns; a JSONException skips it
                // and is only printed, so malformed input produces no result callback.
                listener.onResult(info);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onDestroy() {
        listener = null;
    }

    public ResultListener listener;

    public interface ResultListener {
        void onResult(TachikomaResultInfo info);
    }

    public final void setListener(ResultListener listener) {
        this.listener = listener;
    }
}
