/*
 * Moves the four int fields of an AdInfo.ComplianceInfo between the model and a JSONObject, with
 * each key taken from StringHelper.getString. Reading uses optInt, which gives 0 for a missing or
 * non-numeric entry. Writing skips fields that are 0, so 0 and "absent" mean the same thing in
 * both directions. parseJson and toJsonObject only cast the JsonModel and call fromJson and
 * toJson.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class ComplianceInfoParser implements JsonConverter {

    /**
     * Returns at once on null JSON. Otherwise all four fields are overwritten, including with 0
     * when their keys are missing.
     */
    public static void fromJson(AdInfo.ComplianceInfo object, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        // optInt truncates fractional numbers and parses numeric strings, so 2.8 becomes 2 and "3"
        // becomes 3.
        object.materialJumpType = jsonObject.optInt(StringHelper.getString(""));
        object.actionBarType = jsonObject.optInt(StringHelper.getString(""));
        object.describeBarType = jsonObject.optInt(StringHelper.getString(""));
        object.titleBarTextSwitch = jsonObject.optInt(StringHelper.getString(""));
    }

    public static JSONObject toJson(AdInfo.ComplianceInfo object, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }

        // Each field is written only when non-zero. For example, actionBarType 0 produces no key,
        // and fromJson later reads it back as 0.
        if (object.materialJumpType != 0) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), object.materialJumpType);
        }
        if (object.actionBarType != 0) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), object.actionBarType);
        }
        if (object.describeBarType != 0) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), object.describeBarType);
        }
        if (object.titleBarTextSwitch != 0) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), object.titleBarTextSwitch);
        }
        return jsonObject;
    }

    /**
     * Passing any JsonModel that is not a ComplianceInfo throws ClassCastException here.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        fromJson((AdInfo.ComplianceInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJsonObject(JsonModel model, JSONObject jsonObject) {
        return toJson((AdInfo.ComplianceInfo) model, jsonObject);
    }
}
