/*
 * Copies a JavaScript handler result, made of an int status and an error message, between a
 * JsResult2 and a JSONObject, using keys from StringHelper. parseJson and toJson cast and delegate
 * to the static methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.JsStatusHandler.JsResult2;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class JsResultParser
        implements JsonConverter {
    public static void readJson(JsResult2 paramJsResult, JSONObject paramJSONObject) {
        if (paramJSONObject == null) {
            return;
        }
        // The status falls back to 0 when the key is missing. The message falls back to "", and an
        // explicit JSON null is also mapped to "".
        paramJsResult.status = paramJSONObject.optInt(StringHelper.getString(""));
        paramJsResult.errorMsg = paramJSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(paramJsResult.errorMsg)) {
            paramJsResult.errorMsg = "";
        }
    }

    public static JSONObject writeJson(JsResult2 paramJsResult, JSONObject paramJSONObject) {
        if (paramJSONObject == null) {
            paramJSONObject = new JSONObject();
        }
        // A status of 0 and an empty message are both left out. Reading such an object gives back
        // 0 and "", so nothing is lost.
        if (paramJsResult.status != 0) {
            JsonUtils.putValue(paramJSONObject, StringHelper.getString(""), paramJsResult.status);
        }
        if ((paramJsResult.errorMsg != null) && (!paramJsResult.errorMsg.equals(""))) {
            JsonUtils.putValue(paramJSONObject, StringHelper.getString(""), paramJsResult.errorMsg);
        }
        return paramJSONObject;
    }

    @Override
    public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
        readJson((JsResult2) paramJsonModel, paramJSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
        return writeJson((JsResult2) paramJsonModel, paramJSONObject);
    }
}
