/*
 * Copies the five fields of a ReportInfo between the object and a JSONObject, with keys from
 * StringHelper.getString. llsid and creativeId are longs, score and adType are ints, and source is
 * a string. On read, missing numbers become 0 and a missing or null source becomes "". On write,
 * zero numbers and null or empty source are omitted, which keeps the round trip consistent.
 * parseJson and toJsonObject cast the JsonModel to ReportInfo and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.report.ReportInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class ReportJsonParser implements JsonConverter {

    /**
     * With null JSON nothing changes. Otherwise all five fields are assigned, so values already in
     * the ReportInfo are overwritten by defaults when keys are missing.
     */
    public static void fromJson(ReportInfo object, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        object.llsid = jsonObject.optLong(StringHelper.getString(""));
        object.creativeId = jsonObject.optLong(StringHelper.getString(""));
        // optInt narrows numbers, so a score of 7.9 is stored as 7.
        object.score = jsonObject.optInt(StringHelper.getString(""));
        object.adType = jsonObject.optInt(StringHelper.getString(""));
        object.source = jsonObject.optString(StringHelper.getString(""));
        // A JSON null reads as "null" through optString and is mapped to "". A real string "null"
        // is mapped to "" as well.
        if (JSONObject.NULL.toString().equals(object.source)) {
            object.source = "";
        }
    }

    public static JSONObject toJson(ReportInfo object, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }

        // A zero id is treated as unset and left out; fromJson reads the absent key back as 0.
        if (object.llsid != 0) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), object.llsid);
        }
        if (object.creativeId != 0) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), object.creativeId);
        }
        if (object.score != 0) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), object.score);
        }
        if (object.adType != 0) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), object.adType);
        }
        // source is written only when it is non-null and non-empty.
        if (object.source != null && !object.source.equals("")) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), object.source);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        fromJson((ReportInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJsonObject(JsonModel model, JSONObject jsonObject) {
        return toJson((ReportInfo) model, jsonObject);
    }
}
