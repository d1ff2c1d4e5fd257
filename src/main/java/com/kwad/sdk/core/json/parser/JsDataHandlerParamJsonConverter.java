/*
 * Converts the single string field of JsDataHandler's parameter model to and from a JSONObject. It
 * uses the usual cast-and-delegate JsonConverter pair and two static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.JsDataHandler.JsDataHandlerParam;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class JsDataHandlerParamJsonConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseJsDataHandlerParam((JsDataHandlerParam) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildJsDataHandlerParamJson((JsDataHandlerParam) jsonModel, json);
    }

    public static void parseJsDataHandlerParam(JsDataHandlerParam target, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        target.data = jsonObject.optString(StringHelper.getString("")) ;
        // optString renders a JSON null as the text of JSONObject.NULL. Resetting it to an empty
        // string makes null and absent keys look the same to callers.
        if (JSONObject.NULL.toString().equals(target.data)) {
            target.data = "";
        }
    }

    public static JSONObject buildJsDataHandlerParamJson(JsDataHandlerParam object, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Null or empty data is not written, so a parsed empty value does not come back as a key
        // on build.
        if (object.data != null && !object.data.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringHelper.getString(""), object.data);
        }
        return json;
    }
}
