/*
 * Converts an HourConfigItem.StringPairConfig, holding two strings named first and second, to and
 * from JSON. Each string is read with optString, with a JSON null turned into "", and written only
 * when non-null and non-empty, so an empty field, a null field and a missing key all mean the same
 * thing. The interface methods cast the JsonModel and forward.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.config.item.HourConfigItem;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class StringPairConfigJsonParser implements JsonConverter {
    public static void loadFromJson(HourConfigItem.StringPairConfig stringPairConfig, JSONObject jSONObject) {
        // A null object leaves both strings as they were.
        if (jSONObject == null) {
            return;
        }
        // optString converts a non-string value to text, so a numeric 8 is stored as "8".
        stringPairConfig.first = jSONObject.optString(StringHelper.getString(""));
        // optString returns the text "null" for a JSON null; store it as empty
        if (JSONObject.NULL.toString().equals(stringPairConfig.first)) {
            stringPairConfig.first = "";
        }
        stringPairConfig.second = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(stringPairConfig.second)) {
            stringPairConfig.second = "";
        }
    }

    public static JSONObject saveToJson(HourConfigItem.StringPairConfig stringPairConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String first = stringPairConfig.first;
        // A null field is omitted as well, so after a save and reload it comes back as "" rather
        // than null.
        if (first != null && !first.equals("")) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), stringPairConfig.first);
        }
        String second = stringPairConfig.second;
        if (second != null && !second.equals("")) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), stringPairConfig.second);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        loadFromJson((HourConfigItem.StringPairConfig) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return saveToJson((HourConfigItem.StringPairConfig) model, jSONObject);
    }
}
