/*
 * Reads and writes the int type, int status and string data fields of a TachikomaInfo2 as a flat
 * JSON object. Missing ints read as 0, and a missing or null data string reads as empty. Writing
 * leaves out every field that holds one of those defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaInfo2;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class TachikomaInfoParser implements JsonConverter {
    public static void readFromJson(TachikomaInfo2 tachikomaInfo2, JSONObject json) {
        if (json == null) {
            return;
        }
        tachikomaInfo2.type = json.optInt(StringHelper.getString(""));
        tachikomaInfo2.status = json.optInt(StringHelper.getString(""));
        // data is kept as a string: optString turns a nested object or array into its JSON text,
        // and a JSON null into "null", which is cleared below.
        tachikomaInfo2.data = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(tachikomaInfo2.data)) {
            tachikomaInfo2.data = "";
        }
    }

    public static JSONObject writeToJson(TachikomaInfo2 tachikomaInfo2, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int type = tachikomaInfo2.type;
        // A type or status of 0 is not written, so on read-back it cannot be told apart from an
        // absent key.
        if (type != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), type);
        }
        int status = tachikomaInfo2.status;
        if (status != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), status);
        }
        String data = tachikomaInfo2.data;
        if (data != null && !data.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), tachikomaInfo2.data);
        }
        return json;
    }

    /**
     * Casts to TachikomaInfo2, so any other model type raises ClassCastException.
     */
    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFromJson((TachikomaInfo2) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeToJson((TachikomaInfo2) jsonModel, json);
    }
}
