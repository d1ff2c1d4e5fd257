// Stand-in for the ad SDK's page handler "containerInfo": answers the size of the view that holds the page
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import android.view.View;

import com.kwad.sdk.core.response.json.JsonParsable;
import com.kwad.sdk.core.webview.WebJsContext;

import org.json.JSONException;
import org.json.JSONObject;
import com.kwad.sdk.core.webview.jsbridge.JsCallback;
import com.kwad.sdk.core.webview.jsbridge.JsHandler;
import app.download.core.StringHelper;

public class ContainerInfoHandler implements JsHandler {
    private final WebJsContext webContext;

    public ContainerInfoHandler(WebJsContext webContext) {
        this.webContext = webContext;
    }

    @NonNull
    @Override
    public String getKey() {
        return StringHelper.getString("");
    }

    @Override
    public void handle(String params, @NonNull JsCallback callback) {
        View container = webContext.rootContainer != null ? webContext.rootContainer : webContext.hostView;
        final int width = container == null ? 0 : container.getWidth();
        final int height = container == null ? 0 : container.getHeight();
        callback.onSuccess(new JsonParsable() {
            @Override
            public void afterToJson(JSONObject json) {
                try {
                    json.put(StringHelper.getString(""), width);
                    json.put(StringHelper.getString(""), height);
                } catch (JSONException ignored) {
                }
            }
        });
    }

    @Override
    public void onDestroy() {
    }
}
