/*
 * Reads and writes the single int type field of a TachikomaConfig under a key returned by
 * StringHelper.getString. A zero type is left out by toJson and parses back as 0. The JsonModel
 * overrides cast and delegate to the static methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaConfig;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class TachikomaConfigJsonParser implements JsonConverter {
    public static void parseJson(TachikomaConfig tachikomaConfig, JSONObject json) {
        if (json != null) {
            // A null json leaves type as it was; a missing key sets it to 0.
            tachikomaConfig.type = json.optInt(StringHelper.getString(""));
        }
    }

    public static JSONObject toJson(TachikomaConfig tachikomaConfig, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (tachikomaConfig.type != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), tachikomaConfig.type);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseJson((TachikomaConfig) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((TachikomaConfig) jsonModel, json);
    }
}
