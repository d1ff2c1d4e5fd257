/*
 * Reads and writes the single integer pageType of a PageModel as JSON, with the instance overrides
 * casting a generic JsonModel to PageModel for JsonConverter callers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.PageModel;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class TachikomaPageParser implements JsonConverter {
    public static void parseJson(PageModel pageModel, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optInt yields 0 for a missing or non-numeric value.
        pageModel.pageType = jsonObject.optInt(StringHelper.getString(""));
    }

    public static JSONObject toJson(PageModel pageModel, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        int pageType = pageModel.pageType;
        // Zero is left out, so a pageType of 0 writes nothing and parses back as 0, while a
        // pageType of 3 writes the key with 3.
        if (pageType != 0) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), pageType);
        }
        return jsonObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseJson((PageModel) model, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((PageModel) model, jsonObject);
    }
}
