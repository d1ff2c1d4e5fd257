/*
 * Maps the single status int of a JsCallbackStatus to and from a JSONObject under a key from
 * StringHelper.getString, leaving the key out when status is 0.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.CallbackStatusHandler.JsCallbackStatus;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class JsCallbackStatusParser implements JsonConverter {
    public static void fromJson(JsCallbackStatus jsCallbackStatus, JSONObject jsonObject) {
        if(jsonObject == null) {
            return;
        }
        // A missing or non-numeric value sets status to 0, which matches the value toJson skips.
        jsCallbackStatus.status = jsonObject.optInt(StringHelper.getString(""));
    }

    public static JSONObject toJson(JsCallbackStatus jsCallbackStatus, JSONObject jsonObject) {
        if(jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Example: status 1 writes one entry, while status 0 returns the object unchanged, or an
        // empty new one if null was passed.
        if(jsCallbackStatus.status != 0) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), jsCallbackStatus.status);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        fromJson((JsCallbackStatus) model, jsonObject);
    }

    @Override
    public final JSONObject toJsonObject(JsonModel model, JSONObject jsonObject) {
        return toJson((JsCallbackStatus) model, jsonObject);
    }
}
