/*
 * Maps a CommercialTrackInfo's four text fields to and from a JSONObject. The static methods do
 * the work, and the two JsonConverter overrides cast the generic JsonModel and delegate to them.
 * Reading copies each field with optString and clears any value equal to JSONObject.NULL's text.
 * Writing puts a field only when it is non-null and non-empty. Because a missing key reads back as
 * an empty string, a field that was empty before toJson comes back empty after parseFields.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.track.CommercialTrackInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class CommercialTrackJsonParser implements JsonConverter {
    /**
     * A null JSON object returns at once and leaves every field of the model as it was. Otherwise
     * each field is overwritten, so a key absent from the JSON resets its field to an empty
     * string.
     */
    public static void parseFields(CommercialTrackInfo commercialTrackInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        commercialTrackInfo.eventType = jsonObject.optString(StringHelper.getString(""));
        // A JSON null read through optString comes back as text equal to
        // JSONObject.NULL.toString(), so it is turned into an empty string here. A real string
        // with that same text is cleared too.
        if (JSONObject.NULL.toString().equals(commercialTrackInfo.eventType)) {
            commercialTrackInfo.eventType = "";
        }
        commercialTrackInfo.eventId = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(commercialTrackInfo.eventId)) {
            commercialTrackInfo.eventId = "";
        }
        commercialTrackInfo.sdkVersion = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(commercialTrackInfo.sdkVersion)) {
            commercialTrackInfo.sdkVersion = "";
        }
        commercialTrackInfo.extraInfo = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(commercialTrackInfo.extraInfo)) {
            commercialTrackInfo.extraInfo = "";
        }
    }

    /**
     * Writes into the caller's object when one is given, so keys already there stay and matching
     * keys are overwritten. That same instance is returned, and a new object is made only when
     * null is passed.
     */
    public static JSONObject toJson(CommercialTrackInfo commercialTrackInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String eventType = commercialTrackInfo.eventType;
        if (eventType != null && !eventType.equals("")) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), commercialTrackInfo.eventType);
        }
        String eventId = commercialTrackInfo.eventId;
        if (eventId != null && !eventId.equals("")) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), commercialTrackInfo.eventId);
        }
        String sdkVersion = commercialTrackInfo.sdkVersion;
        if (sdkVersion != null && !sdkVersion.equals("")) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), commercialTrackInfo.sdkVersion);
        }
        String extraInfo = commercialTrackInfo.extraInfo;
        if (extraInfo != null && !extraInfo.equals("")) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), commercialTrackInfo.extraInfo);
        }
        return jsonObject;
    }

    /**
     * The cast throws ClassCastException when the model is not a CommercialTrackInfo.
     */
    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseFields(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((CommercialTrackInfo) jsonModel, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((CommercialTrackInfo) jsonModel, jsonObject);
    }
}
