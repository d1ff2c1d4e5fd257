/*
 * Copies an ad aggregate info model to and from JSON. fillAggregateInfo reads one int and two
 * strings under keys supplied by StringHelper, and buildAggregateInfoJson writes them back,
 * leaving out any field that still holds its default. parseJson and toJson only cast the generic
 * model and hand off to these two static methods, so all the field mapping lives in the static
 * pair.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class AdAggregateInfoConverter implements JsonConverter {
    
    public static void fillAggregateInfo(AdInfo.AdAggregateInfo adAggregateInfo, JSONObject jSONObject) {
        // A null source returns at once and leaves every field of the model as it was rather than
        // resetting it.
        if (jSONObject == null) {
            return;
        }
        adAggregateInfo.aggregateAdType = jSONObject.optInt(StringHelper.getString(""));
        adAggregateInfo.upperTab = jSONObject.optString(StringHelper.getString(""));
        // optString can give the text "null" for a JSON null; this maps it to "" so null and
        // missing values read alike, and a real string "null" is cleared too.
        if (JSONObject.NULL.toString().equals(adAggregateInfo.upperTab)) {
            adAggregateInfo.upperTab = "";
        }
        adAggregateInfo.hotTagUrl = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(adAggregateInfo.hotTagUrl)) {
            adAggregateInfo.hotTagUrl = "";
        }
    }

    public static JSONObject buildAggregateInfoJson(AdInfo.AdAggregateInfo adAggregateInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero and empty strings count as unset and are not written, so parsing the built object
        // gives back the same field values.
        if (adAggregateInfo.aggregateAdType != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adAggregateInfo.aggregateAdType);
        }
        if (adAggregateInfo.upperTab != null && !adAggregateInfo.upperTab.equals("")) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adAggregateInfo.upperTab);
        }
        if (adAggregateInfo.hotTagUrl != null && !adAggregateInfo.hotTagUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adAggregateInfo.hotTagUrl);
        }
        return jSONObject;
    }

    // 解析接口
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject object) {
        fillAggregateInfo((AdInfo.AdAggregateInfo) jsonModel, object);
    }

    // 构造接口
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject object) {
        return buildAggregateInfoJson((AdInfo.AdAggregateInfo) jsonModel, object);
    }
    
}
