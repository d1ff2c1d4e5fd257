/*
 * Converts the single boolean of a FlagJsHandler.FlagResult to and from JSON, under a key from
 * StringHelper.getString. Only true is ever written, and a missing key reads as false, so false
 * and "absent" are treated as the same.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.jsbridge.FlagJsHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class RewardFlagParser implements JsonConverter {

    public static void fromJson(FlagJsHandler.FlagResult object, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        // optBoolean returns false when the key is missing, and also for values it cannot read as
        // a boolean; the string "true" counts as true.
        object.verified = jsonObject.optBoolean(StringHelper.getString(""));
    }

    public static JSONObject toJson(FlagJsHandler.FlagResult object, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }

        // A false flag is omitted rather than written as false.
        if (object.verified) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), object.verified);
        }
        return jsonObject;
    }

    /**
     * Casts the JsonModel to FlagResult; any other type throws ClassCastException.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        fromJson((FlagJsHandler.FlagResult) model, jsonObject);
    }

    @Override
    public final JSONObject toJsonObject(JsonModel model, JSONObject jsonObject) {
        return toJson((FlagJsHandler.FlagResult) model, jsonObject);
    }
}
