/*
 * Converts PageStyleInfo's two int fields, adStyle and displayType, to and from a JSONObject, and
 * the JsonConverter overrides cast the model and delegate to the static methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.page.model.PageStyleInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class PageStyleJsonParser implements JsonConverter {
    public static void parseFields(PageStyleInfo pageStyleInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // Missing or non-numeric entries become 0, which is also the value toJson leaves out.
        pageStyleInfo.adStyle = jsonObject.optInt(StringHelper.getString(""));
        pageStyleInfo.displayType = jsonObject.optInt(StringHelper.getString(""));
    }

    /**
     * Creates a new object only when none is passed. Zero values are omitted, so adStyle 3 with
     * displayType 0 writes a single entry.
     */
    public static JSONObject toJson(PageStyleInfo pageStyleInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (pageStyleInfo.adStyle != 0) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), pageStyleInfo.adStyle);
        }
        if (pageStyleInfo.displayType != 0) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), pageStyleInfo.displayType);
        }
        return jsonObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseFields(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((PageStyleInfo) jsonModel, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((PageStyleInfo) jsonModel, jsonObject);
    }
}
