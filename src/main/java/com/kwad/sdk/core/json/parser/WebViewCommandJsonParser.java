/*
 * Converts a WebViewCommandInfo (command, callback, integer type and data string) to and from a
 * JSONObject. fromJson reads each field, mapping JSON null text to "" and a missing type to 0.
 * toJson writes only non-empty strings and a non-zero type. data is read with optString, so a
 * nested object or array under its key arrives as JSON text rather than as an object. The
 * JsonModel overrides cast and forward to the static methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.model.WebViewCommandInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class WebViewCommandJsonParser implements JsonConverter {
    /**
     * When the object is null nothing changes; otherwise all four fields are overwritten.
     */
    public static void fromJson(WebViewCommandInfo webViewCommandInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        webViewCommandInfo.command = jSONObject.optString(StringHelper.getString(""));
        // The "null" text that optString gives for a JSON null is cleared so toJson treats it as
        // absent.
        if (JSONObject.NULL.toString().equals(webViewCommandInfo.command)) {
            webViewCommandInfo.command = "";
        }
        webViewCommandInfo.callback = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(webViewCommandInfo.callback)) {
            webViewCommandInfo.callback = "";
        }
        webViewCommandInfo.type = jSONObject.optInt(StringHelper.getString(""));
        webViewCommandInfo.data = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(webViewCommandInfo.data)) {
            webViewCommandInfo.data = "";
        }
    }

    public static JSONObject toJson(WebViewCommandInfo webViewCommandInfo, JSONObject jSONObject) {
        JSONObject jSONObject2 = jSONObject == null ? new JSONObject() : jSONObject;
        if (webViewCommandInfo.command != null && !webViewCommandInfo.command.equals("")) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), webViewCommandInfo.command);
        }
        if (webViewCommandInfo.callback != null && !webViewCommandInfo.callback.equals("")) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), webViewCommandInfo.callback);
        }
        // A type of 0 is dropped and reads back as 0; any other value, negatives included, is
        // written.
        if (webViewCommandInfo.type != 0) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), webViewCommandInfo.type);
        }
        if (webViewCommandInfo.data != null && !webViewCommandInfo.data.equals("")) {
            // data goes back as a string value, so content read from a nested object is written as
            // a quoted string, not as the original object.
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), webViewCommandInfo.data);
        }
        return jSONObject2;
    }

    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jSONObject) {
        // Throws ClassCastException if the model is not a WebViewCommandInfo.
        fromJson((WebViewCommandInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((WebViewCommandInfo) jsonModel, jSONObject);
    }
}
