/*
 * Converts an AdTemplateHolder to and from a JSONObject and acts as its JsonConverter, with
 * fromJson and toJson casting and delegating. Reading builds a fresh AdTemplate from a nested
 * object and reads two text fields. Writing passes the template to JsonUtils.putJsonModel and
 * includes each text field only when it is not null and not empty.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.bridge.model.AdTemplateHolder;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class AdTemplateHolderParser implements JsonConverter {
    public static void parseAdTemplateHolder(AdTemplateHolder adTemplateHolder, JSONObject jSONObject) {
        // A null source leaves the holder as it was. Otherwise the template and both text fields
        // are replaced.
        if (jSONObject == null) {
            return;
        }
        // A new AdTemplate is assigned before parsing, so it replaces any earlier template even
        // when optJSONObject returns null.
        adTemplateHolder.adTemplate = new AdTemplate();
        adTemplateHolder.adTemplate.parseJson(jSONObject.optJSONObject(StringHelper.getString("")));
        adTemplateHolder.templateExtra = jSONObject.optString(StringHelper.getString(""));
        // Text read as the word null is stored as empty, so it is left out on the next write.
        if (JSONObject.NULL.toString().equals(adTemplateHolder.templateExtra)) {
            adTemplateHolder.templateExtra = "";
        }
        adTemplateHolder.extra = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(adTemplateHolder.extra)) {
            adTemplateHolder.extra = "";
        }
    }

    public static JSONObject toAdTemplateHolderJson(AdTemplateHolder adTemplateHolder, JSONObject jSONObject) {
        // Creates a new object when none is given; otherwise it adds to the caller's object and
        // returns it.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        JsonUtils.putJsonModel(jSONObject, StringHelper.getString(""), adTemplateHolder.adTemplate);
        String templateExtra = adTemplateHolder.templateExtra;
        // Null and empty text are both skipped; a missing key reads back as empty through
        // optString.
        if (templateExtra != null && !templateExtra.equals("")) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adTemplateHolder.templateExtra);
        }
        String extra = adTemplateHolder.extra;
        if (extra != null && !extra.equals("")) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adTemplateHolder.extra);
        }
        return jSONObject;
    }

    @Override
    public final void fromJson(JsonModel model, JSONObject jSONObject) {
        // Casts the generic model; any other type throws ClassCastException.
        parseAdTemplateHolder((AdTemplateHolder) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toAdTemplateHolderJson((AdTemplateHolder) model, jSONObject);
    }
}
