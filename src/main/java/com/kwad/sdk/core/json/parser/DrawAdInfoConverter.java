/*
 * Converts the single forcedWatch flag of AdStyleInfo.PlayDetailInfo.DrawAdInfo to and from a
 * JSONObject, under a key from StringHelper.getString. The flag is written only when true and read
 * with optBoolean, whose default of false covers the omitted case, so both values round-trip.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class DrawAdInfoConverter implements JsonConverter {
    /**
     * Returns without touching drawAdInfo when jsonObject is null.
     */
    public static void fromJson(AdStyleInfo.PlayDetailInfo.DrawAdInfo drawAdInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        drawAdInfo.forcedWatch = jsonObject.optBoolean(StringHelper.getString(""));
    }

    public static JSONObject toJson(AdStyleInfo.PlayDetailInfo.DrawAdInfo drawAdInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (drawAdInfo.forcedWatch) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), drawAdInfo.forcedWatch);
        }
        return jsonObject;
    }

    /**
     * Casts the JsonModel, so a different model type throws ClassCastException.
     */
    @Override // com.kwad.sdk.core.JsonConverter
    public final void fromJson(JsonModel jsonModel, JSONObject jsonObject) {
        fromJson((AdStyleInfo.PlayDetailInfo.DrawAdInfo) jsonModel, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((AdStyleInfo.PlayDetailInfo.DrawAdInfo) jsonModel, jsonObject);
    }
}
