/*
 * Converts a TachikomaPageInfo (page URL, title and preload flag) to and from a JSONObject.
 * fromJson overwrites each field, turning JSON null text into an empty string and a missing flag
 * into false. toJson writes a field only when it is non-empty or true, which matches those
 * defaults, so a round trip keeps the values. The JsonModel overrides cast and delegate to the
 * static methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaPageInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class TachikomaPageJsonParser implements JsonConverter {
    public static void fromJson(TachikomaPageInfo tachikomaPageInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        tachikomaPageInfo.url = jSONObject.optString(StringHelper.getString(""));
        // optString yields "null" for a JSON null, so url and title are cleared to "" in that
        // case, and toJson will then omit them.
        if (JSONObject.NULL.toString().equals(tachikomaPageInfo.url)) {
            tachikomaPageInfo.url = "";
        }
        tachikomaPageInfo.title = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(tachikomaPageInfo.title)) {
            tachikomaPageInfo.title = "";
        }
        // optBoolean gives false when the key is absent or holds something that is not a boolean.
        tachikomaPageInfo.needPreload = jSONObject.optBoolean(StringHelper.getString(""));
    }

    public static JSONObject toJson(TachikomaPageInfo tachikomaPageInfo, JSONObject jSONObject) {
        JSONObject jSONObject2 = jSONObject == null ? new JSONObject() : jSONObject;
        if (tachikomaPageInfo.url != null && !tachikomaPageInfo.url.equals("")) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), tachikomaPageInfo.url);
        }
        if (tachikomaPageInfo.title != null && !tachikomaPageInfo.title.equals("")) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), tachikomaPageInfo.title);
        }
        // false is never written, and it reads back as false because optBoolean defaults to it.
        if (tachikomaPageInfo.needPreload) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), tachikomaPageInfo.needPreload);
        }
        return jSONObject2;
    }

    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((TachikomaPageInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((TachikomaPageInfo) jsonModel, jSONObject);
    }
}
