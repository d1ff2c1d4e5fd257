/*
 * Reads and writes the int type and state of a JsStateHandler.JsStateParams. optInt reads a
 * missing or non-numeric key as 0, and saveToJson leaves out zeros, so 0 and absent mean the same
 * on both sides. parseJson and toJson cast and forward.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.JsStateHandler.JsStateParams;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class TypeStateJsonParser implements JsonConverter {
    public static void loadFromJson(JsStateParams jsStateParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        jsStateParams.type = jSONObject.optInt(StringHelper.getString(""));
        jsStateParams.state = jSONObject.optInt(StringHelper.getString(""));
    }

    public static JSONObject saveToJson(JsStateParams jsStateParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // With type and state both 0 the returned object gains no keys.
        if (jsStateParams.type != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), jsStateParams.type);
        }
        if (jsStateParams.state != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), jsStateParams.state);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        loadFromJson((JsStateParams) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return saveToJson((JsStateParams) model, jSONObject);
    }
}
