/*
 * Reads and writes the three integer fields of AdInfo.CutRuleInfo. parseJson uses optInt, so a
 * missing or non-numeric key becomes 0, and toJson writes only non-zero fields. A zero field
 * therefore round-trips as an absent key that parses back to 0. A null input object makes
 * parseJson return without changes, while toJson creates a new object.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class CutRuleInfoConverter implements JsonConverter {
    public static void parseJson(AdInfo.CutRuleInfo cutRuleInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        cutRuleInfo.picHeight = jSONObject.optInt(StringHelper.getString(""));
        cutRuleInfo.viewTopMargin = jSONObject.optInt(StringHelper.getString(""));
        cutRuleInfo.safeAreaHeight = jSONObject.optInt(StringHelper.getString(""));
    }

    public static JSONObject toJson(AdInfo.CutRuleInfo cutRuleInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A value of 0 is left out, so safeAreaHeight 0 adds no key. A negative value is still
        // written.
        if (cutRuleInfo.picHeight != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), cutRuleInfo.picHeight);
        }
        if (cutRuleInfo.viewTopMargin != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), cutRuleInfo.viewTopMargin);
        }
        if (cutRuleInfo.safeAreaHeight != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), cutRuleInfo.safeAreaHeight);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseJson((AdInfo.CutRuleInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdInfo.CutRuleInfo) jsonModel, jSONObject);
    }
}
