/*
 * Converts an AdPosInfo to and from a JSONObject, one key per field. The static fromJson and
 * toJson do the work. The two JsonConverter overrides cast a JsonModel to AdPosInfo and delegate
 * to them, so any other model type throws ClassCastException. toJson leaves out only fields whose
 * missing key reads back as the same value, so a round trip restores every field.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdPosInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class AdPosInfoParser implements JsonConverter {

    /**
     * A null object returns at once and leaves every field as it was. Missing keys read as 0 or
     * false through the opt methods.
     */
    public static void fromJson(AdPosInfo adPosInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        adPosInfo.posId = jSONObject.optLong(StringHelper.getString(""));
        adPosInfo.type = jSONObject.optInt(StringHelper.getString(""));
        adPosInfo.enabled = jSONObject.optBoolean(StringHelper.getString(""));
        // The fallback is parsed from a string on every call, so that string must hold a number.
        // showType below uses the same pattern with new Integer.
        adPosInfo.expireTime = jSONObject.optLong(StringHelper.getString(""),
                new Long(StringHelper.getString("")).longValue());
        adPosInfo.pageType = jSONObject.optInt(StringHelper.getString(""));
        adPosInfo.showType = jSONObject.optInt(StringHelper.getString(""),
                new Integer(StringHelper.getString("")).intValue());
    }

    public static JSONObject toJson(AdPosInfo adPosInfo, JSONObject jSONObject) {
        // Writes into the caller's object when one is given, else into a new one, and returns that
        // object.
        JSONObject jSONObject2 = jSONObject == null ? new JSONObject() : jSONObject;
        long posId = adPosInfo.posId;
        if (posId != 0) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), posId);
        }
        int type = adPosInfo.type;
        if (type != 0) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), type);
        }
        boolean enabled = adPosInfo.enabled;
        if (enabled) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), enabled);
        }
        // expireTime and showType are written even when zero, because a missing key would read
        // back as the parsed fallback, not as zero.
        JsonUtils.putValue(jSONObject2, StringHelper.getString(""), adPosInfo.expireTime);
        int pageType = adPosInfo.pageType;
        if (pageType != 0) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), pageType);
        }
        JsonUtils.putValue(jSONObject2, StringHelper.getString(""), adPosInfo.showType);
        return jSONObject2;
    }

    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((AdPosInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdPosInfo) jsonModel, jSONObject);
    }
}
