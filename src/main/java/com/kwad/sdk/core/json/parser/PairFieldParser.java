/*
 * Converts a ReportConfig.FuncRuleItem, a key and a value string, to and from JSON. parseFields
 * reads both with optString and maps the "null" text produced for a JSON null to "". buildJson
 * writes each one only when it is non-null and non-empty. parse and build cast the JsonModel and
 * call these static methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.trace.ReportConfig;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class PairFieldParser implements JsonConverter {
    public static void parseFields(ReportConfig.FuncRuleItem item, JSONObject json) {
        // With a null json both fields keep their previous values.
        if (json == null) {
            return;
        }
        item.key = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(item.key)) {
            // A JSON null for the key arrives as the text "null" and is stored as "".
            item.key = "";
        }
        item.value = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(item.value)) {
            item.value = "";
        }
    }

    /**
     * Example: key "k" and value "" yield an object holding only the key entry, which parses back
     * to key "k" and value "". A null json is replaced by a new object.
     */
    public static JSONObject buildJson(ReportConfig.FuncRuleItem item, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String key = item.key;
        if (key != null && !key.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), item.key);
        }
        String value = item.value;
        if (value != null && !value.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), item.value);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parse(JsonModel model, JSONObject json) {
        parseFields((ReportConfig.FuncRuleItem) model, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject build(JsonModel model, JSONObject json) {
        return buildJson((ReportConfig.FuncRuleItem) model, json);
    }
}
