package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdPosInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class AdPosInfoParser implements JsonConverter {

    public static void fromJson(AdPosInfo adPosInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        adPosInfo.posId = jSONObject.optLong(StringHelper.getString(""));
        adPosInfo.type = jSONObject.optInt(StringHelper.getString(""));
        adPosInfo.enabled = jSONObject.optBoolean(StringHelper.getString(""));
        adPosInfo.expireTime = jSONObject.optLong(StringHelper.getString(""),
                new Long(StringHelper.getString("")).longValue());
        adPosInfo.pageType = jSONObject.optInt(StringHelper.getString(""));
        adPosInfo.showType = jSONObject.optInt(StringHelper.getString(""),
                new Integer(StringHelper.getString("")).intValue());
    }

    public static JSONObject toJson(AdPosInfo adPosInfo, JSONObject jSONObject) {
        JSONObject jSONObject2 = jSONObject == null ? new JSONObject() : jSONObject;
        long j = adPosInfo.posId;
        if (j != 0) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), j);
        }
        int i = adPosInfo.type;
        if (i != 0) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), i);
        }
        boolean z = adPosInfo.enabled;
        if (z) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), z);
        }
        JsonUtils.putValue(jSONObject2, StringHelper.getString(""), adPosInfo.expireTime);
        int i2 = adPosInfo.pageType;
        if (i2 != 0) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), i2);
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
