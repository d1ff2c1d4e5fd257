/*
 * Converts an AdEventReporter.BlockConfig's blockKeywords list to and from a JSONArray held under
 * one key returned by StringHelper.getString. parseJson rebuilds the list from the array's
 * elements in order. toJson hands the whole list to JsonUtils.putValue. The JsonModel overrides
 * cast and forward to these static methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.report.AdEventReporter;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.download.core.StringHelper;

public final class StringListJsonParser implements JsonConverter {
    public static void parseJson(AdEventReporter.BlockConfig blockConfig, JSONObject json) {
        if (json != null) {
            // Each parse replaces the list with a new one, even when the array is missing, so a
            // non-null json always leaves a list that may be empty and drops earlier keywords.
            blockConfig.blockKeywords = new ArrayList<>();
            JSONArray optJSONArray = json.optJSONArray(StringHelper.getString(""));
            if (optJSONArray != null) {
                for (int i = 0; i < optJSONArray.length(); i++) {
                    // Every element must be a String; any other value, including JSONObject.NULL,
                    // makes the cast throw ClassCastException.
                    blockConfig.blockKeywords.add((String) optJSONArray.opt(i));
                }
            }
        }
    }

    public static JSONObject toJson(AdEventReporter.BlockConfig blockConfig, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // The list is written even when null or empty, unlike the zero checks in the other
        // parsers.
        JsonUtils.putValue(json, StringHelper.getString(""), blockConfig.blockKeywords);
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseJson((AdEventReporter.BlockConfig) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((AdEventReporter.BlockConfig) jsonModel, json);
    }
}
