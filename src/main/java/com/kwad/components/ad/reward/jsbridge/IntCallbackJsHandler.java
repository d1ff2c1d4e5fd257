/*
 * Extracts one integer from the web page's JSON and passes it to the listener given at
 * construction. With no listener the call does nothing and the params are not parsed. onDestroy
 * clears the listener.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.jsbridge.JsCallback;
import com.kwad.sdk.core.webview.jsbridge.JsHandler;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

public final class IntCallbackJsHandler implements JsHandler {

    @NonNull
    @Override
    public final String getKey() {
        return StringHelper.getString("");
    }

    @Override
    public final void handle(String jsParams,
                        @NonNull JsCallback callback) {
        if (listener != null) {
            // This stays 0 when the JSON is malformed, and optInt also gives 0 when the field is
            // missing or cannot be read as a number, so the listener is still told once per call.
            int value = 0;
            try {
                JSONObject json = new JSONObject(jsParams);
                value = json.optInt(StringHelper.getString(""));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            listener.onIntValue(value);
        }

    }


    @Override
    public final void onDestroy() {
        listener = null;
    }

    public IntValueListener listener;

    public interface IntValueListener {
        void onIntValue(int i);
    }

    public IntCallbackJsHandler(IntValueListener l) {
        listener = l;
    }
}
