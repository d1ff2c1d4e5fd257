/*
 * Converts a KeyValueInfo, a string key with an int value, to and from a JSONObject. The
 * JsonConverter methods cast and delegate. Build omits defaults, and parse restores them for
 * missing keys.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.trace.data.model.KeyValueInfo;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class KeyValueInfoJsonConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseKeyValueInfo((KeyValueInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildKeyValueInfoJson((KeyValueInfo) jsonModel, json);
    }

    public static void parseKeyValueInfo(KeyValueInfo target, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        target.key = jsonObject.optString(StringHelper.getString("")) ;
        // A JSON null key becomes an empty string rather than the text of JSONObject.NULL.
        if (JSONObject.NULL.toString().equals(target.key)) {
            target.key = "";
        }

        // An absent or non-numeric value parses as 0. Building also omits 0, so 0 and missing
        // cannot be told apart after a round trip.
        target.value = jsonObject.optInt(StringHelper.getString("")) ;
    }

    public static JSONObject buildKeyValueInfoJson(KeyValueInfo object, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (object.key != null && !object.key.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringHelper.getString(""), object.key);
        }
        // The key and value are checked on their own, so an entry may be written with only one of
        // the two.
        if (object.value != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringHelper.getString(""), object.value);
        }
        return json;
    }
}
