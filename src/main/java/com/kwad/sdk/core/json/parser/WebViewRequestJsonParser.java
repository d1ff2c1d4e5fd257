/*
 * Converts a WebViewExtraInfo to and from a JSONObject: an int type, an extraValue string and a
 * nested ViewRect. The JsonConverter overrides cast the model and delegate to the static methods.
 * The nested rectangle is parsed by ViewRect.parseJson and written by JsonUtils.putModel, while
 * the scalars are skipped when zero or empty.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.request.model.ViewRect;
import com.kwad.sdk.core.webview.request.model.WebViewExtraInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class WebViewRequestJsonParser implements JsonConverter {
    public static void parseFields(WebViewExtraInfo webViewExtraInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // type falls back to 0 when absent or non-numeric, the same value toJson omits.
        webViewExtraInfo.type = jsonObject.optInt(StringHelper.getString(""));
        webViewExtraInfo.extraValue = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(webViewExtraInfo.extraValue)) {
            webViewExtraInfo.extraValue = "";
        }
        // viewRect is replaced with a fresh ViewRect before parsing, so an earlier rectangle is
        // dropped even when the JSON has no nested object for it.
        ViewRect viewRect = new ViewRect();
        webViewExtraInfo.viewRect = viewRect;
        viewRect.parseJson(jsonObject.optJSONObject(StringHelper.getString("")));
    }

    public static JSONObject toJson(WebViewExtraInfo webViewExtraInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // For example, type 0 and extraValue "x" give the extraValue entry plus whatever putModel
        // adds for viewRect, and no type entry.
        if (webViewExtraInfo.type != 0) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), webViewExtraInfo.type);
        }
        String extraValue = webViewExtraInfo.extraValue;
        if (extraValue != null && !extraValue.equals("")) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), webViewExtraInfo.extraValue);
        }
        // Written without a null check, leaving a null viewRect to JsonUtils.putModel.
        JsonUtils.putModel(jsonObject, StringHelper.getString(""), webViewExtraInfo.viewRect);
        return jsonObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseFields(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((WebViewExtraInfo) jsonModel, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((WebViewExtraInfo) jsonModel, jsonObject);
    }
}
