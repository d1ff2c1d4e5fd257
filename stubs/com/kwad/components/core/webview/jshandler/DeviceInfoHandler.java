// Stand-in for the ad SDK's page handler "deviceInfo": answers the device's model and system version
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import android.os.Build;

import com.kwad.sdk.core.response.json.JsonParsable;
import com.kwad.sdk.core.webview.WebJsContext;

import org.json.JSONException;
import org.json.JSONObject;
import com.kwad.sdk.core.webview.jsbridge.JsCallback;
import com.kwad.sdk.core.webview.jsbridge.JsHandler;
import app.download.core.StringHelper;

public class DeviceInfoHandler implements JsHandler {
    public DeviceInfoHandler(WebJsContext webContext) {
    }

    @NonNull
    @Override
    public String getKey() {
        return StringHelper.getString("");
    }

    @Override
    public void handle(String params, @NonNull JsCallback callback) {
        callback.onSuccess(new DeviceInfo());
    }

    @Override
    public void onDestroy() {
    }

    public static class DeviceInfo extends JsonParsable {
        @Override
        public void afterToJson(JSONObject json) {
            try {
                json.put(StringHelper.getString(""), Build.MODEL);
                json.put(StringHelper.getString(""), Build.MANUFACTURER);
                json.put(StringHelper.getString(""), Build.VERSION.SDK_INT);
            } catch (JSONException ignored) {
            }
        }
    }
}
