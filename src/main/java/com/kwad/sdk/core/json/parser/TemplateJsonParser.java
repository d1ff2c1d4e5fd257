/*
 * Moves a TemplateInfo's content string in and out of a JSONObject; the JsonConverter overrides
 * cast and delegate to the static pair.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TemplateInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class TemplateJsonParser implements JsonConverter {
    public static void parseFields(TemplateInfo templateInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A missing key gives an empty string, and text equal to JSONObject.NULL.toString() is
        // cleared the same way, so content never holds that text after a read of a non-null
        // object.
        templateInfo.content = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(templateInfo.content)) {
            templateInfo.content = "";
        }
    }

    /**
     * Returns the passed object after adding to it, or a new one when null is passed.
     */
    public static JSONObject toJson(TemplateInfo templateInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String content = templateInfo.content;
        // Null or empty content writes nothing, which parseFields turns back into an empty string.
        if (content != null && !content.equals("")) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), templateInfo.content);
        }
        return jsonObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseFields(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((TemplateInfo) jsonModel, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((TemplateInfo) jsonModel, jsonObject);
    }
}
