/*
 * Reads and writes an AdInfo.AdPreloadInfo: an id, a type, a tips string and a validity period.
 * fromJson turns a missing or null id into the empty string. toJson leaves out the id and type
 * when they hold the values that fromJson would produce for an absent key.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class AdPreloadInfoParser implements JsonConverter {
    public static void fromJson(AdInfo.AdPreloadInfo adPreloadInfo, JSONObject json) {
        if (json == null) {
            return;
        }

        adPreloadInfo.preloadId = json.optString(StringHelper.getString(""));
        // optString turns a JSON null into the text "null", so that text is mapped back to "" and
        // absent and null ids end up alike. A real id spelled "null" is cleared too.
        if (JSONObject.NULL.toString().equals(adPreloadInfo.preloadId)) {
            adPreloadInfo.preloadId = "";
        }
        adPreloadInfo.preloadType = json.optInt(StringHelper.getString(""));
        adPreloadInfo.preloadTips = json.optString(StringHelper.getString(""), new String(StringHelper.getString("")));
        adPreloadInfo.validityPeriod = json.optInt(StringHelper.getString(""), new Integer(StringHelper.getString("")).intValue());
    }

    public static JSONObject toJson(AdInfo.AdPreloadInfo adPreloadInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        // Null and empty ids are both omitted, and either reads back as "". Tips and validity
        // period are always written because their fallbacks come from StringHelper, so leaving
        // them out would let fromJson substitute that fallback.
        if (adPreloadInfo.preloadId != null && !adPreloadInfo.preloadId.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), adPreloadInfo.preloadId);
        }
        if (adPreloadInfo.preloadType != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), adPreloadInfo.preloadType);
        }
        JsonUtils.putValue(json, StringHelper.getString(""), adPreloadInfo.preloadTips);
        JsonUtils.putValue(json, StringHelper.getString(""), adPreloadInfo.validityPeriod);
        return json;
    }

    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((AdInfo.AdPreloadInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdInfo.AdPreloadInfo) jsonModel, jSONObject);
    }
}
