/*
 * Reads and writes the single text field of an AdStyleInfo.ExposeTagInfo. A JSON null or a missing
 * key becomes an empty string on read, and an empty or null text is left out on write.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class ExposeTagInfoParser implements JsonConverter {
    public static void readFromJson(AdStyleInfo.ExposeTagInfo exposeTagInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        exposeTagInfo.text = json.optString(StringHelper.getString(""));
        // optString renders a JSON null as the text "null", which is reset to an empty string
        // here.
        if (JSONObject.NULL.toString().equals(exposeTagInfo.text)) {
            exposeTagInfo.text = "";
        }
    }

    public static JSONObject writeToJson(AdStyleInfo.ExposeTagInfo exposeTagInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String text = exposeTagInfo.text;
        // Skipping empty text keeps the key out of the output, and it still reads back as an empty
        // string through optString's default.
        if (text != null && !text.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), exposeTagInfo.text);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFromJson((AdStyleInfo.ExposeTagInfo) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeToJson((AdStyleInfo.ExposeTagInfo) jsonModel, json);
    }
}
