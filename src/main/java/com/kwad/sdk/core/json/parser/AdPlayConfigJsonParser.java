/*
 * Copies the two int fields of an AutoCloseController.CloseResult to and from a JSONObject, using
 * keys returned by StringHelper.getString. parseJson reads each field with optInt. toJson writes
 * only non-zero fields, so a field left out reads back as optInt's default of 0 and the round trip
 * keeps its value. The two JsonModel overrides cast their argument and forward to the static
 * methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.insert.autoclose.AutoCloseController;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class AdPlayConfigJsonParser implements JsonConverter {
    /**
     * A null json leaves closeResult untouched; a missing or non-numeric key sets that field to 0.
     */
    public static void parseJson(AutoCloseController.CloseResult closeResult, JSONObject json) {
        if (json != null) {
            closeResult.closeType = json.optInt(StringHelper.getString(""));
            closeResult.status = json.optInt(StringHelper.getString(""));
        }
    }

    /**
     * Fills and returns the given json, or a new JSONObject when it is null, so callers can add
     * these fields to an object they already hold.
     */
    public static JSONObject toJson(AutoCloseController.CloseResult closeResult, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (closeResult.closeType != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), closeResult.closeType);
        }
        if (closeResult.status != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), closeResult.status);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseJson((AutoCloseController.CloseResult) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((AutoCloseController.CloseResult) jsonModel, json);
    }
}
