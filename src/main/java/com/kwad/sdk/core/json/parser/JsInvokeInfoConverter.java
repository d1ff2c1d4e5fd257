/*
 * Converts JsInvokeHandler.JsInvokeInfo, made of a flag, a text, an int value and a nested
 * WebViewExtraInfo, to and from JSON. The scalars read as false, an empty string and 0 when
 * missing, and are skipped on write when they hold those values. The nested part is delegated:
 * parseJson always builds a new WebViewExtraInfo and lets it read the nested object. toJson hands
 * it to JsonUtils.putJsonModel without any skip check.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.JsInvokeHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.request.model.WebViewExtraInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class JsInvokeInfoConverter implements JsonConverter {
    public static void parseJson(JsInvokeHandler.JsInvokeInfo jsInvokeInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        jsInvokeInfo.flag = jSONObject.optBoolean(StringHelper.getString(""));
        jsInvokeInfo.text = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(jsInvokeInfo.text)) {
            jsInvokeInfo.text = "";
        }
        jsInvokeInfo.value = jSONObject.optInt(StringHelper.getString(""));
        // A new WebViewExtraInfo replaces any earlier one on each parse. It is given whatever
        // optJSONObject returns, which is null when the key is missing or its value is not an
        // object.
        jsInvokeInfo.data = new WebViewExtraInfo();
        jsInvokeInfo.data.parseJson(jSONObject.optJSONObject(StringHelper.getString("")));
    }

    public static JSONObject toJson(JsInvokeHandler.JsInvokeInfo jsInvokeInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (jsInvokeInfo.flag) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), jsInvokeInfo.flag);
        }
        if (jsInvokeInfo.text != null && !jsInvokeInfo.text.equals("")) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), jsInvokeInfo.text);
        }
        if (jsInvokeInfo.value != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), jsInvokeInfo.value);
        }
        JsonUtils.putJsonModel(jSONObject, StringHelper.getString(""), jsInvokeInfo.data);
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseJson((JsInvokeHandler.JsInvokeInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((JsInvokeHandler.JsInvokeInfo) jsonModel, jSONObject);
    }
}
