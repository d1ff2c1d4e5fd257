/*
 * Converts a CommercialEventExtraInfo key and value string pair to and from JSON. Absent, null and
 * empty values are all kept as an empty string in the model and are left out of the output. The
 * instance overrides cast a generic JsonModel and forward to the static methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.commercial.scene2.CommercialEventExtraInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class CommercialEventExtraParser implements JsonConverter {
    public static void parseJson(CommercialEventExtraInfo commercialEventExtraInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optString yields "null" for a JSON null; store it as empty
        commercialEventExtraInfo.extraKey = jsonObject.optString(StringHelper.getString(""));
        // The comparison is on text, so a value that is literally the string "null" is also turned
        // into an empty string.
        if (JSONObject.NULL.toString().equals(commercialEventExtraInfo.extraKey)) {
            commercialEventExtraInfo.extraKey = "";
        }
        commercialEventExtraInfo.extraValue = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(commercialEventExtraInfo.extraValue)) {
            commercialEventExtraInfo.extraValue = "";
        }
    }

    /**
     * Writes into the given object, or a new one when null is passed, and returns that same
     * object.
     */
    public static JSONObject toJson(CommercialEventExtraInfo commercialEventExtraInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String key = commercialEventExtraInfo.extraKey;
        // parseJson stores a missing or null key as "", and this check keeps such a key out of the
        // output, so a parse followed by toJson does not add a key that was absent.
        if (key != null && !key.equals("")) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), commercialEventExtraInfo.extraKey);
        }
        String value = commercialEventExtraInfo.extraValue;
        if (value != null && !value.equals("")) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), commercialEventExtraInfo.extraValue);
        }
        return jsonObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        // Passing a model of any other type throws ClassCastException.
        parseJson((CommercialEventExtraInfo) model, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((CommercialEventExtraInfo) model, jsonObject);
    }
}
