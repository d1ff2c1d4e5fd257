/*
 * Converts JsPositionHandler.JsPositionParam, three ints and a name string, to and from a
 * JSONObject. The JsonConverter methods cast the JsonModel and delegate to the static helpers.
 * Parsing fills missing ints with 0 and a missing or null name with an empty string, and building
 * skips exactly those defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.JsPositionHandler.JsPositionParam;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class PositionParamJsonConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parsePositionParam((JsPositionParam) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildPositionParamJson((JsPositionParam) jsonModel, json);
    }

    public static void parsePositionParam(JsPositionParam target, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optInt truncates a fractional number toward zero, for example 12.7 to 12, and gives 0
        // for a missing key.
        target.x = jsonObject.optInt(StringHelper.getString("")) ;
        target.y = jsonObject.optInt(StringHelper.getString("")) ;
        target.type = jsonObject.optInt(StringHelper.getString("")) ;
        // The name is read last, and a JSON null becomes an empty string instead of the text of
        // JSONObject.NULL.
        target.name = jsonObject.optString(StringHelper.getString("")) ;
        if (JSONObject.NULL.toString().equals(target.name)) {
            target.name = "";
        }
    }

    public static JSONObject buildPositionParamJson(JsPositionParam object, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Each coordinate is written only when non-zero, so a position at x 0 and y 5 produces
        // only the y entry.
        if (object.x != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringHelper.getString(""), object.x);
        }
        if (object.y != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringHelper.getString(""), object.y);
        }
        if (object.type != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringHelper.getString(""), object.type);
        }
        // Null and empty names add no key, matching the empty string that parsing gives for both.
        if (object.name != null && !object.name.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringHelper.getString(""), object.name);
        }
        return json;
    }
}
