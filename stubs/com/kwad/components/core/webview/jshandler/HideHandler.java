// Stand-in for the ad SDK's page handler "hide": the page asks to be hidden, handed to the listener
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;
import com.kwad.sdk.core.webview.jsbridge.JsCallback;
import com.kwad.sdk.core.webview.jsbridge.JsHandler;
import app.download.core.StringHelper;

public class HideHandler implements JsHandler {
    private final Listener listener;

    public HideHandler(Listener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public String getKey() {
        return StringHelper.getString("");
    }

    @Override
    public void handle(String params, @NonNull JsCallback callback) {
        JsStateHandler.JsStateParams state = new JsStateHandler.JsStateParams();
        try {
            JSONObject json = new JSONObject(params);
            state.type = json.optInt(StringHelper.getString(""));
            state.state = json.optInt(StringHelper.getString(""));
        } catch (JSONException e) {
            callback.onError(-1, e.getMessage());
            return;
        }
        if (listener != null) {
            listener.onHide(state);
        }
        callback.onSuccess(null);
    }

    @Override
    public void onDestroy() {
    }

    public interface Listener {
        void onHide(JsStateHandler.JsStateParams params);
    }
}
