/*
 * Moves the data string of a TachikomaData into and out of a JSONObject under a key from
 * StringHelper.getString, writing it only when non-empty.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaData;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class TachikomaDataParser implements JsonConverter {
    public static void fromJson(TachikomaData tachikomaData, JSONObject jsonObject) {
        if(jsonObject == null) {
            return;
        }
        // An absent key yields "", and the text of a JSON null is cleared to "" below, so data is
        // non-null afterwards.
        tachikomaData.data = jsonObject.optString(StringHelper.getString(""));
        if(JSONObject.NULL.toString().equals(tachikomaData.data)) {
            tachikomaData.data = "";
        }
    }

    public static JSONObject toJson(TachikomaData tachikomaData, JSONObject jsonObject) {
        if(jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Null is tested first so that equals is not called on a null data field.
        if(tachikomaData.data != null && !tachikomaData.data.equals("")) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), tachikomaData.data);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        fromJson((TachikomaData) model, jsonObject);
    }

    @Override
    public final JSONObject toJsonObject(JsonModel model, JSONObject jsonObject) {
        return toJson((TachikomaData) model, jsonObject);
    }
}
