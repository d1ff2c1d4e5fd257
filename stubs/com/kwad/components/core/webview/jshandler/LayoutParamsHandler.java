// Stand-in for the ad SDK's page handler "layoutParams": the page sends the size and bottom margin it wants, handed to the listener
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.response.json.JsonParsable;
import com.kwad.sdk.core.webview.WebJsContext;

import org.json.JSONException;
import org.json.JSONObject;
import com.kwad.sdk.core.webview.jsbridge.JsCallback;
import com.kwad.sdk.core.webview.jsbridge.JsHandler;
import app.download.core.StringHelper;

public class LayoutParamsHandler implements JsHandler {
    private final Listener listener;

    public LayoutParamsHandler(WebJsContext webContext, Listener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public String getKey() {
        return StringHelper.getString("");
    }

    @Override
    public void handle(String params, @NonNull JsCallback callback) {
        Params layoutParams = new Params();
        try {
            layoutParams.parseJson(new JSONObject(params));
        } catch (JSONException e) {
            callback.onError(-1, e.getMessage());
            return;
        }
        if (listener != null) {
            listener.onLayoutParams(layoutParams);
        }
        callback.onSuccess(null);
    }

    @Override
    public void onDestroy() {
    }

    public interface Listener {
        void onLayoutParams(Params params);
    }

    public static class Params extends JsonParsable {
        public int height;
        public int bottomMargin;

        @Override
        public void afterParseJson(JSONObject json) {
            height = json.optInt(StringHelper.getString(""));
            bottomMargin = json.optInt(StringHelper.getString(""));
        }

        @Override
        public String toString() {
            return StringHelper.getString("") + height + StringHelper.getString("") + bottomMargin;
        }
    }
}
