/*
 * Copies an AdInfo.AdMaterialInfo to and from a JSONObject: fromJson reads two scalars, a list of
 * MaterialFeature entries and a derived type, and toJson writes the same four fields back. The two
 * static methods do the work. The JsonConverter overrides only cast the generic JsonModel and
 * delegate, so callers holding the interface reach the same code. Every key comes from
 * StringHelper.getString.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.download.core.StringHelper;

public final class AdMaterialInfoParser implements JsonConverter {
    public static void fromJson(AdInfo.AdMaterialInfo adMaterialInfo, JSONObject json) {
        if (json == null) {
            return;
        }

        // The fallback used when the key is absent is parsed from a string on each call, and new
        // Integer throws NumberFormatException if that string is not a decimal integer.
        adMaterialInfo.materialType = json.optInt(StringHelper.getString(""), new Integer(StringHelper.getString("")).intValue());
        // new Boolean yields true only for the text "true" in any case, so any other fallback
        // string gives false.
        adMaterialInfo.videoVoice = json.optBoolean(StringHelper.getString(""), new Boolean(StringHelper.getString("")).booleanValue());
        // The list is replaced even when the array is missing, which leaves an empty list rather
        // than null or the old entries.
        adMaterialInfo.materialFeatureList = new ArrayList<>();
        JSONArray materialFeatureListArray = json.optJSONArray(StringHelper.getString(""));
        if (materialFeatureListArray != null) {
            for (int i = 0; i < materialFeatureListArray.length(); i++) {
                AdInfo.AdMaterialInfo.MaterialFeature materialFeatureListItem = new AdInfo.AdMaterialInfo.MaterialFeature();
                materialFeatureListItem.parseJson(materialFeatureListArray.optJSONObject(i));
                adMaterialInfo.materialFeatureList.add(materialFeatureListItem);
            }
        }
        adMaterialInfo.derivativeMaterialType = json.optInt(StringHelper.getString(""));
    }

    public static JSONObject toJson(AdInfo.AdMaterialInfo adMaterialInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        JsonUtils.putValue(json, StringHelper.getString(""), adMaterialInfo.materialType);
        JsonUtils.putValue(json, StringHelper.getString(""), adMaterialInfo.videoVoice);
        JsonUtils.putValue(json, StringHelper.getString(""), adMaterialInfo.materialFeatureList);
        // Zero is skipped because optInt reads an absent key back as 0, so the round trip is
        // unchanged. materialType has a parsed fallback, so it is always written.
        if (adMaterialInfo.derivativeMaterialType != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), adMaterialInfo.derivativeMaterialType);
        }
        return json;
    }

    /**
     * The cast throws ClassCastException for any other JsonModel.
     */
    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((AdInfo.AdMaterialInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdInfo.AdMaterialInfo) jsonModel, jSONObject);
    }
}
