/*
 * Reads and writes an AdInfo.AdShowVideoH5Info: one int page type and three boolean video flags.
 * Each field uses the 0 or false default of optInt and optBoolean, so toJson writes a field only
 * when it differs from that default. For example, a model with only videoMutedAtH5 set serializes
 * to a single key, and reading it back gives showPageType 0 with the other flags false. The
 * JsonModel overrides cast and delegate to the static pair.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class AdShowVideoH5InfoParser implements JsonConverter {
    public static void fromJson(AdInfo.AdShowVideoH5Info adShowVideoH5Info, JSONObject json) {
        if (json == null) {
            return;
        }

        // A value that cannot be coerced reads as 0 or false rather than throwing, so bad input
        // leaves the default.
        adShowVideoH5Info.showPageType = json.optInt(StringHelper.getString(""));
        adShowVideoH5Info.videoAutoLoopAtH5 = json.optBoolean(StringHelper.getString(""));
        adShowVideoH5Info.videoMutedAtH5 = json.optBoolean(StringHelper.getString(""));
        adShowVideoH5Info.videoClickAtH5 = json.optBoolean(StringHelper.getString(""));
    }

    public static JSONObject toJson(AdInfo.AdShowVideoH5Info adShowVideoH5Info, JSONObject json) {
        // A caller-supplied object is filled in place and returned, so fields can be added to an
        // existing JSON body.
        if (json == null) {
            json = new JSONObject();
        }

        if (adShowVideoH5Info.showPageType != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), adShowVideoH5Info.showPageType);
        }
        if (adShowVideoH5Info.videoAutoLoopAtH5) {
            JsonUtils.putValue(json, StringHelper.getString(""), adShowVideoH5Info.videoAutoLoopAtH5);
        }
        if (adShowVideoH5Info.videoMutedAtH5) {
            JsonUtils.putValue(json, StringHelper.getString(""), adShowVideoH5Info.videoMutedAtH5);
        }
        if (adShowVideoH5Info.videoClickAtH5) {
            JsonUtils.putValue(json, StringHelper.getString(""), adShowVideoH5Info.videoClickAtH5);
        }
        return json;
    }

    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((AdInfo.AdShowVideoH5Info) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdInfo.AdShowVideoH5Info) jsonModel, jSONObject);
    }
}
