/*
 * Converts a CommercialEventInfo, an eventKey and eventValue string pair, to and from JSON,
 * following the same empty-string rules as the extra-info converter. parseJson stores absent or
 * null entries as "", and toJson omits null or empty strings, so such entries do not reappear as
 * keys.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.commercial.scene2.CommercialEventInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class CommercialEventParser implements JsonConverter {
    public static void parseJson(CommercialEventInfo commercialEventInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optString yields "null" for a JSON null; store it as empty
        commercialEventInfo.eventKey = jsonObject.optString(StringHelper.getString(""));
        // Matching on the text "null" means an event key sent as that literal string is also
        // cleared.
        if (JSONObject.NULL.toString().equals(commercialEventInfo.eventKey)) {
            commercialEventInfo.eventKey = "";
        }
        commercialEventInfo.eventValue = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(commercialEventInfo.eventValue)) {
            commercialEventInfo.eventValue = "";
        }
    }

    /**
     * Writes into the given object, or a new one when null is passed, and returns that same
     * object.
     */
    public static JSONObject toJson(CommercialEventInfo commercialEventInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String key = commercialEventInfo.eventKey;
        if (key != null && !key.equals("")) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), commercialEventInfo.eventKey);
        }
        String value = commercialEventInfo.eventValue;
        // An empty eventValue, such as one cleared during parsing, is skipped just like a null
        // one.
        if (value != null && !value.equals("")) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), commercialEventInfo.eventValue);
        }
        return jsonObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        // Throws ClassCastException if the model is not a CommercialEventInfo.
        parseJson((CommercialEventInfo) model, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((CommercialEventInfo) model, jsonObject);
    }
}
