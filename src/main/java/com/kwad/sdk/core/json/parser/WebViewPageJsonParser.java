/*
 * Converts a WebViewPageInfo, which holds a URL, a title and a params string, to and from a
 * JSONObject. All three fields are strings handled the same way. fromJson reads each with
 * optString and replaces JSON null text with "". toJson writes each only when it is non-null and
 * non-empty. The JsonModel overrides cast and delegate to the static methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.model.WebViewPageInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class WebViewPageJsonParser implements JsonConverter {
    public static void fromJson(WebViewPageInfo webViewPageInfo, JSONObject jSONObject) {
        // A null object leaves all three fields unchanged; otherwise each missing key resets its
        // field to "".
        if (jSONObject == null) {
            return;
        }
        webViewPageInfo.url = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(webViewPageInfo.url)) {
            webViewPageInfo.url = "";
        }
        webViewPageInfo.title = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(webViewPageInfo.title)) {
            webViewPageInfo.title = "";
        }
        // params is read as a string, so if its key holds a JSON object, optString yields that
        // object's JSON text.
        webViewPageInfo.params = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(webViewPageInfo.params)) {
            webViewPageInfo.params = "";
        }
    }

    public static JSONObject toJson(WebViewPageInfo webViewPageInfo, JSONObject jSONObject) {
        // A null target gets a new object; otherwise keys are added to the one passed in, and that
        // object is returned.
        JSONObject jSONObject2 = jSONObject == null ? new JSONObject() : jSONObject;
        if (webViewPageInfo.url != null && !webViewPageInfo.url.equals("")) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), webViewPageInfo.url);
        }
        if (webViewPageInfo.title != null && !webViewPageInfo.title.equals("")) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), webViewPageInfo.title);
        }
        // An empty or null params is left out and reads back as "".
        if (webViewPageInfo.params != null && !webViewPageInfo.params.equals("")) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), webViewPageInfo.params);
        }
        return jSONObject2;
    }

    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((WebViewPageInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((WebViewPageInfo) jsonModel, jSONObject);
    }
}
