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
        preLoadItem.cacheTime = jSONObject.optLong(StringHelper.getString(""));
        preLoadItem.expiredTime = jSONObject.optLong(StringHelper.getString(""));
        preLoadItem.preloadId = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(preLoadItem.preloadId)) {
            preLoadItem.preloadId = "";
        }
        preLoadItem.materialType = jSONObject.optInt(StringHelper.getString(""));
    }

    public static JSONObject toJson(SplashPreloadManager.PreLoadItem preLoadItem, JSONObject jSONObject) {
        JSONObject jSONObject2 = jSONObject == null ? new JSONObject() : jSONObject;
        long j = preLoadItem.cacheTime;
        if (j != 0) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), j);
        }
        long j2 = preLoadItem.expiredTime;
        if (j2 != 0) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), j2);
        }
        String str = preLoadItem.preloadId;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), preLoadItem.preloadId);
        }
        int i = preLoadItem.materialType;
        if (i != 0) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), i);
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
