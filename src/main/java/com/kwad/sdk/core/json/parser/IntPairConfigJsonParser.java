/*
 * Converts a KeyConfigItem.IntPairConfig, a pair of ints named first and second, to and from JSON.
 * Reads fall back to defaults parsed from strings, writes always include both values, and the
 * interface methods cast and forward.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.config.item.KeyConfigItem;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class IntPairConfigJsonParser implements JsonConverter {
    public static void loadFromJson(KeyConfigItem.IntPairConfig intPairConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optInt takes the parsed default when the key is absent or not a number; the default
        // string is parsed before the lookup, on every call.
        intPairConfig.first = jSONObject.optInt(StringHelper.getString(""), new Integer(StringHelper.getString("")).intValue());
        intPairConfig.second = jSONObject.optInt(StringHelper.getString(""), new Integer(StringHelper.getString("")).intValue());
    }

    public static JSONObject saveToJson(KeyConfigItem.IntPairConfig intPairConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Writing both values without a zero check keeps a stored 0 from being replaced by the
        // default on the next load.
        JsonUtils.putValue(jSONObject, StringHelper.getString(""), intPairConfig.first);
        JsonUtils.putValue(jSONObject, StringHelper.getString(""), intPairConfig.second);
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        loadFromJson((KeyConfigItem.IntPairConfig) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return saveToJson((KeyConfigItem.IntPairConfig) model, jSONObject);
    }
}
