/*
 * Reads and writes the single value string of a JsHandlerParam in a JSONObject, with the key
 * coming from StringHelper.getString. Empty and null strings are not written.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.DownloadProgressHandler.JsHandlerParam;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class JsHandlerParamParser implements JsonConverter {
    public static void fromJson(JsHandlerParam jsHandlerParam, JSONObject jsonObject) {
        if(jsonObject == null) {
            return;
        }
        // After this step value is never null: an absent key yields "", and a JSON null's text is
        // cleared to "" below.
        jsHandlerParam.value = jsonObject.optString(StringHelper.getString(""));
        if(JSONObject.NULL.toString().equals(jsHandlerParam.value)) {
            jsHandlerParam.value = "";
        }
    }

    /**
     * Returns the passed object with the entry added, or a new object when jsonObject is null.
     */
    public static JSONObject toJson(JsHandlerParam jsHandlerParam, JSONObject jsonObject) {
        if(jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if(jsHandlerParam.value != null && !jsHandlerParam.value.equals("")) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), jsHandlerParam.value);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        fromJson((JsHandlerParam) model, jsonObject);
    }

    @Override
    public final JSONObject toJsonObject(JsonModel model, JSONObject jsonObject) {
        return toJson((JsHandlerParam) model, jsonObject);
    }
}
