/*
 * Converts a SplashPreloadManager.PreLoadItem (two long times, a preload id and a material type)
 * to and from a JSONObject. fromJson uses the opt readers, so missing keys become 0 or an empty
 * string, and a JSON null id is cleared to empty. toJson omits zero and empty values, which those
 * defaults restore on reading. The JsonConverter overrides cast a JsonModel to PreLoadItem and
 * delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.splashscreen.SplashPreloadManager;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class PreLoadItemParser implements JsonConverter {

    public static void fromJson(SplashPreloadManager.PreLoadItem preLoadItem, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optLong reads a number or a numeric string. Anything else, or no key at all, gives 0.
        preLoadItem.cacheTime = jSONObject.optLong(StringHelper.getString(""));
        preLoadItem.expiredTime = jSONObject.optLong(StringHelper.getString(""));
        preLoadItem.preloadId = jSONObject.optString(StringHelper.getString(""));
        // Turns the "null" text that optString returns for a JSON null into an empty string.
        if (JSONObject.NULL.toString().equals(preLoadItem.preloadId)) {
            preLoadItem.preloadId = "";
        }
        preLoadItem.materialType = jSONObject.optInt(StringHelper.getString(""));
    }

    public static JSONObject toJson(SplashPreloadManager.PreLoadItem preLoadItem, JSONObject jSONObject) {
        JSONObject jSONObject2 = jSONObject == null ? new JSONObject() : jSONObject;
        long cacheTime = preLoadItem.cacheTime;
        // Example: a cacheTime of 0 writes no key, and reading it back gives 0 from optLong's
        // default.
        if (cacheTime != 0) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), cacheTime);
        }
        long expiredTime = preLoadItem.expiredTime;
        if (expiredTime != 0) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), expiredTime);
        }
        String preloadId = preLoadItem.preloadId;
        if (preloadId != null && !preloadId.equals("")) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), preLoadItem.preloadId);
        }
        int materialType = preLoadItem.materialType;
        if (materialType != 0) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), materialType);
        }
        return jSONObject2;
    }

    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((SplashPreloadManager.PreLoadItem) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((SplashPreloadManager.PreLoadItem) jsonModel, jSONObject);
    }
}
