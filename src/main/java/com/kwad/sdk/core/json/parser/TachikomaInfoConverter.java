/*
 * Reads and writes the single int value of TachikomaInfo. parseJson stores optInt's result, which
 * is 0 for a missing or non-numeric key, and does nothing when the object is null. toJson writes
 * the value only when it is non-zero, into the given object or a new one, and returns that object.
 * The JsonModel overloads cast to TachikomaInfo and delegate, throwing ClassCastException for any
 * other model type.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.data.TachikomaInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class TachikomaInfoConverter implements JsonConverter {
    public static void parseJson(TachikomaInfo tachikomaInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        tachikomaInfo.value = jSONObject.optInt(StringHelper.getString(""));
    }

    public static JSONObject toJson(TachikomaInfo tachikomaInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (tachikomaInfo.value != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), tachikomaInfo.value);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseJson((TachikomaInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((TachikomaInfo) jsonModel, jSONObject);
    }
}
