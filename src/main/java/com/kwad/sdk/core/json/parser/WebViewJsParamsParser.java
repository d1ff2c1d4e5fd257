/*
 * Converts the three string fields of a JsMethodCall (method, params and callback) to and from a
 * JSONObject. fromJson reads each one with optString and turns the text "null" into "", so no
 * field is null afterwards. toJson writes only non-empty fields, and those read back as the same
 * "" values. The JsonModel overrides cast the model and delegate to the static methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.JsMethodHandler.JsMethodCall;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class WebViewJsParamsParser implements JsonConverter {
    public static void fromJson(JsMethodCall jSMethodCall, JSONObject json) {
        if (json == null) {
            return;
        }

        jSMethodCall.method = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(jSMethodCall.method)) {
            jSMethodCall.method = "";
        }
        // params is held as a string. If the source holds a nested object or array here, optString
        // returns its JSON text rather than failing.
        jSMethodCall.params = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(jSMethodCall.params)) {
            jSMethodCall.params = "";
        }
        jSMethodCall.callback = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(jSMethodCall.callback)) {
            jSMethodCall.callback = "";
        }
    }

    public static JSONObject toJson(JsMethodCall jSMethodCall, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        // Null and "" are treated alike, since both read back as "" after fromJson.
        if (jSMethodCall.method != null && !jSMethodCall.method.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), jSMethodCall.method);
        }
        if (jSMethodCall.params != null && !jSMethodCall.params.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), jSMethodCall.params);
        }
        if (jSMethodCall.callback != null && !jSMethodCall.callback.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), jSMethodCall.callback);
        }
        return json;
    }

    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException if the model is not a JsMethodCall.
        fromJson((JsMethodCall) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((JsMethodCall) jsonModel, jSONObject);
    }
}
