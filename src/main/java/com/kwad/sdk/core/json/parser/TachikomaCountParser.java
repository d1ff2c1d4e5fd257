/*
 * Reads and writes the one int field of a TachikomaCountInfo, under a key from
 * StringHelper.getString. A count of 0 is never written, and a missing key reads back as 0, so
 * both sides use 0 as the default.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaCountInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class TachikomaCountParser implements JsonConverter {

    public static void fromJson(TachikomaCountInfo object, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        // optInt also parses numeric strings and truncates fractions, so "5" becomes 5 and 2.9
        // becomes 2.
        object.count = jsonObject.optInt(StringHelper.getString(""));
    }

    /**
     * Returns the JSONObject it was given with count added when non-zero, or a new one if null was
     * passed.
     */
    public static JSONObject toJson(TachikomaCountInfo object, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }

        if (object.count != 0) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), object.count);
        }
        return jsonObject;
    }

    /**
     * Casts the JsonModel to TachikomaCountInfo; any other type throws ClassCastException.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        fromJson((TachikomaCountInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJsonObject(JsonModel model, JSONObject jsonObject) {
        return toJson((TachikomaCountInfo) model, jsonObject);
    }
}
