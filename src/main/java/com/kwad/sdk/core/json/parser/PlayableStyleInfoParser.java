/*
 * Maps the single playableOrientation int of an AdInfo.PlayableStyleInfo to and from a JSONObject
 * key. A missing key reads as 0, and a null object leaves the field as it was. The JsonConverter
 * overrides cast a JsonModel to PlayableStyleInfo and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class PlayableStyleInfoParser implements JsonConverter {

    public static void fromJson(AdInfo.PlayableStyleInfo playableStyleInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        playableStyleInfo.playableOrientation = jSONObject.optInt(StringHelper.getString(""));
    }

    public static JSONObject toJson(AdInfo.PlayableStyleInfo playableStyleInfo, JSONObject jSONObject) {
        JSONObject jSONObject2 = jSONObject == null ? new JSONObject() : jSONObject;
        int playableOrientation = playableStyleInfo.playableOrientation;
        // Zero is omitted because optInt reads a missing key back as 0.
        if (playableOrientation != 0) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), playableOrientation);
        }
        return jSONObject2;
    }

    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((AdInfo.PlayableStyleInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdInfo.PlayableStyleInfo) jsonModel, jSONObject);
    }
}
