/*
 * Synchronous bridge method that returns two positions held by the controller, the current one and
 * the redirect-download one, each under its own key. It ignores the call data and reads both
 * values from the controller at call time.
 */
package com.bytedance.sdk.openadsdk.core.jsb.handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.component.bridge.BridgeClient;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.JsbHandler;
import com.bytedance.sdk.openadsdk.core.AdRequestUtils;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

public class ViewInfoHandler extends JsbHandler<JSONObject, JSONObject> {

    public AdModel adModel;
    public AdRequestUtils controller;


    public ViewInfoHandler(AdModel adModel, AdRequestUtils controller) {
        this.adModel = adModel;
        this.controller = controller;
    }

    public static void register(BridgeClient client, AdModel adModel, AdRequestUtils controller) {
        client.registerSync(StringHelper.getString(""), new ViewInfoHandler(adModel, controller));
    }

    @Nullable
    @Override
    public JSONObject execute(@NonNull JSONObject data, @NonNull CallContext context) throws JSONException {
        JSONObject result = new JSONObject();
        // controller must be non-null; it is used without a check.
        JSONObject currentPosition = controller.getCurrentPosition();
        // In org.json, put with a null value removes the key, so a missing position is absent from
        // the reply rather than null.
        result.put(StringHelper.getString(""), currentPosition);

        JSONObject redirectDownloadPosition = controller.getRedirectDownloadPosition();
        result.put(StringHelper.getString(""), redirectDownloadPosition);
        return result;
    }
}
