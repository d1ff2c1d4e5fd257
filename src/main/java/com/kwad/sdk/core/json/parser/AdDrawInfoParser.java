/*
 * Converts an AdInfo.AdDrawInfo to and from JSON. The static parseJson fills the model's
 * sound-type number and a nested live-type object. The static toJson writes them back into a given
 * or new JSONObject, and the two instance overrides cast a generic JsonModel so JsonConverter
 * callers reach these methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class AdDrawInfoParser implements JsonConverter {
    public static void parseJson(AdInfo.AdDrawInfo adDrawInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optInt gives 0 when the key is absent or not a number, which is the same 0 that toJson
        // leaves out.
        adDrawInfo.videoSoundType = jsonObject.optInt(StringHelper.getString(""));
        // A fresh AdLiveTypeInfo is made on every non-null parse, so liveTypeInfo is not left null
        // even when the nested object is missing.
        adDrawInfo.liveTypeInfo = new AdInfo.AdLiveTypeInfo();
        adDrawInfo.liveTypeInfo.parseJson(jsonObject.optJSONObject(StringHelper.getString("")));
    }

    public static JSONObject toJson(AdInfo.AdDrawInfo adDrawInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        int videoSoundType = adDrawInfo.videoSoundType;
        // Zero is skipped, so a model with videoSoundType 0 writes no key and still reads back as
        // 0.
        if (videoSoundType != 0) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), videoSoundType);
        }
        JsonUtils.putModel(jsonObject, StringHelper.getString(""), adDrawInfo.liveTypeInfo);
        return jsonObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        // Passing a model that is not an AdDrawInfo throws ClassCastException here.
        parseJson((AdInfo.AdDrawInfo) model, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((AdInfo.AdDrawInfo) model, jsonObject);
    }
}
