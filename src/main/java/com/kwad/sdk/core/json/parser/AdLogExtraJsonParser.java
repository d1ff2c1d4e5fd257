/*
 * Copies retry settings between an AdLogExtraInfo and a JSONObject in both directions. The
 * JsonConverter overrides cast the generic model and hand off to the static overloads, which read
 * every field into the given instance or write them into a supplied or new object. Booleans are
 * written only when true, while the three numeric limits are always written.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.adlog.retry.AdLogExtraInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class AdLogExtraJsonParser implements JsonConverter {

    /**
     * Casting means a model of any other class fails with ClassCastException.
     */
    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((AdLogExtraInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdLogExtraInfo) jsonModel, jSONObject);
    }

    public static void fromJson(AdLogExtraInfo adLogExtraInfo, JSONObject jSONObject) {
        // A null source returns at once and leaves every field of the model untouched.
        if (jSONObject == null) {
            return;
        }
        adLogExtraInfo.enabled = jSONObject.optBoolean(StringHelper.getString(""));
        // The fallback for a missing or non-numeric value is parsed from a helper-supplied string;
        // if that string does not parse, the constructor throws NumberFormatException and the read
        // fails.
        adLogExtraInfo.maxRetryCount = jSONObject.optInt(StringHelper.getString(""), new Integer(StringHelper.getString("")).intValue());
        adLogExtraInfo.expireSeconds = jSONObject.optLong(StringHelper.getString(""), new Long(StringHelper.getString("")).longValue());
        adLogExtraInfo.maxQueueSize = jSONObject.optInt(StringHelper.getString(""), new Integer(StringHelper.getString("")).intValue());
        adLogExtraInfo.commercialOnly = jSONObject.optBoolean(StringHelper.getString(""));
    }

    public static JSONObject toJson(AdLogExtraInfo adLogExtraInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Skipping false loses nothing, because optBoolean reads a missing key back as false.
        if (adLogExtraInfo.enabled) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adLogExtraInfo.enabled);
        }
        // Written even when zero, so a stored 0 reads back as 0 instead of falling to the parsed
        // fallback in fromJson.
        JsonUtils.putValue(jSONObject, StringHelper.getString(""), adLogExtraInfo.maxRetryCount);
        JsonUtils.putValue(jSONObject, StringHelper.getString(""), adLogExtraInfo.expireSeconds);
        JsonUtils.putValue(jSONObject, StringHelper.getString(""), adLogExtraInfo.maxQueueSize);
        if (adLogExtraInfo.commercialOnly) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adLogExtraInfo.commercialOnly);
        }
        return jSONObject;
    }
}
