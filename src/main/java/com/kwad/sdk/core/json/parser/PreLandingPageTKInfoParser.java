/*
 * Reads and writes the one preLandingPageShowType int of an AdMatrixInfo.PreLandingPageTKInfo. The
 * read falls back to a value parsed from a string, and the write always emits the key. A stored
 * value, zero included, therefore survives a round trip instead of reverting to that fallback.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * @see com.kwad.sdk.core.response.model.AdMatrixInfo.PreLandingPageTKInfo
 */
public final class PreLandingPageTKInfoParser implements JsonConverter {

    public static void fromJson(AdMatrixInfo.PreLandingPageTKInfo preLandingPageTKInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // The fallback is parsed with new Integer on every call, so that string must hold a valid
        // int or NumberFormatException is thrown.
        preLandingPageTKInfo.preLandingPageShowType = jSONObject.optInt(StringHelper.getString(""),
                new Integer(StringHelper.getString("")).intValue());
    }

    public static JSONObject toJson(AdMatrixInfo.PreLandingPageTKInfo preLandingPageTKInfo, JSONObject jSONObject) {
        JSONObject jSONObject2 = jSONObject == null ? new JSONObject() : jSONObject;
        JsonUtils.putValue(jSONObject2, StringHelper.getString(""), preLandingPageTKInfo.preLandingPageShowType);
        return jSONObject2;
    }

    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast lets only PreLandingPageTKInfo models through this converter.
        fromJson((AdMatrixInfo.PreLandingPageTKInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdMatrixInfo.PreLandingPageTKInfo) jsonModel, jSONObject);
    }
}
