/*
 * Reads and writes the six fields of AdStatusInfo (one boolean, three longs and two ints) as a
 * JsonConverter whose fromJson and toJson cast and call the static methods. Every field is
 * optional in both directions. A zero or false value is never written, and a missing key reads
 * back as zero or false, so writing and then reading gives back the same values.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdStatusInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class AdStatusInfoParser implements JsonConverter {
    public static void parseAdStatusInfo(AdStatusInfo adStatusInfo, JSONObject jSONObject) {
        // A null source leaves the model as it was. Otherwise all six fields are overwritten, and
        // missing keys become 0 or false.
        if (jSONObject == null) {
            return;
        }
        adStatusInfo.loadFromCache = jSONObject.optBoolean(StringHelper.getString(""));
        // optLong keeps the full 64-bit range; reading these keys through optInt would cut large
        // values short.
        adStatusInfo.loadDataTime = jSONObject.optLong(StringHelper.getString(""));
        adStatusInfo.downloadFinishTime = jSONObject.optLong(StringHelper.getString(""));
        adStatusInfo.downloadType = jSONObject.optInt(StringHelper.getString(""));
        adStatusInfo.downloadSize = jSONObject.optLong(StringHelper.getString(""));
        adStatusInfo.downloadStatus = jSONObject.optInt(StringHelper.getString(""));
    }

    public static JSONObject toAdStatusJson(AdStatusInfo adStatusInfo, JSONObject jSONObject) {
        // Creates a new object when none is given; otherwise it adds to the caller's object and
        // returns it.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (adStatusInfo.loadFromCache) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adStatusInfo.loadFromCache);
        }
        // The long fields are compared against the int 0, which Java widens, so only an exact zero
        // is skipped. For example, downloadSize 0 is omitted and 1 is written.
        if (adStatusInfo.loadDataTime != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adStatusInfo.loadDataTime);
        }
        if (adStatusInfo.downloadFinishTime != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adStatusInfo.downloadFinishTime);
        }
        if (adStatusInfo.downloadType != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adStatusInfo.downloadType);
        }
        if (adStatusInfo.downloadSize != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adStatusInfo.downloadSize);
        }
        if (adStatusInfo.downloadStatus != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adStatusInfo.downloadStatus);
        }
        return jSONObject;
    }

    @Override
    public final void fromJson(JsonModel model, JSONObject jSONObject) {
        // Casts the generic model; any other type throws ClassCastException.
        parseAdStatusInfo((AdStatusInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toAdStatusJson((AdStatusInfo) model, jSONObject);
    }
}
