// Stand-in for the ad SDK's page handler "pageStatus": the page reports whether it loaded (status 1) or failed, handed to the listener
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;
import com.kwad.sdk.core.webview.jsbridge.JsCallback;
import com.kwad.sdk.core.webview.jsbridge.JsHandler;
import app.download.core.StringHelper;

public class PageStatusHandler implements JsHandler {
    private final Listener listener;
    public final String url;

    public PageStatusHandler(Listener listener, String url) {
        this.listener = listener;
        this.url = url;
    }

    @NonNull
    @Override
    public String getKey() {
        return StringHelper.getString("");
    }

    @Override
    public void handle(String params, @NonNull JsCallback callback) {
        JsStatusHandler.JsResult2 result = new JsStatusHandler.JsResult2();
        try {
            JSONObject json = new JSONObject(params);
            result.status = json.optInt(StringHelper.getString(""));
            result.errorMsg = json.optString(StringHelper.getString(""));
        } catch (JSONException e) {
            callback.onError(-1, e.getMessage());
            return;
        }
        if (listener != null) {
            listener.onPageStatus(result);
        }
        callback.onSuccess(null);
    }

    @Override
    public void onDestroy() {
    }

    public interface Listener {
        void onPageStatus(JsStatusHandler.JsResult2 result);
    }
}
