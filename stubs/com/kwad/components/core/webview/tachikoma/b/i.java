// Stand-in for the ad SDK's card click handler (obfuscated names): reads the click the card's script sends and hands it to the listener
package com.kwad.components.core.webview.tachikoma.b;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.jsbridge.JsCallback;
import com.kwad.sdk.core.webview.jsbridge.JsHandler;

import org.json.JSONException;
import org.json.JSONObject;
import app.download.core.StringHelper;

public class i implements JsHandler {
    private final a_2 listener;

    public i(a_2 listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public String getKey() {
        return StringHelper.getString("");
    }

    @Override
    public void handle(String params, @NonNull JsCallback callback) {
        com.kwad.sdk.core.webview.d.b.a_2 data = new com.kwad.sdk.core.webview.d.b.a_2();
        try {
            data.parseJson(new JSONObject(params));
        } catch (JSONException e) {
            return;
        }
        listener.a(data);
    }

    @Override
    public void onDestroy() {
    }

    public interface a_2 {
        void a(com.kwad.sdk.core.webview.d.b.a_2 data);
    }
}
