/*
 * Maps a feed material info model, made of an int type, a URL string and a long creative id, to
 * and from a JSON object. Parsing fills the fields from keys supplied by StringHelper, and
 * building writes back only the values that differ from their defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.feed.monitor.FeedPageInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class FeedMaterialInfoConverter implements JsonConverter {
    
    public static void fillFeedMaterialInfo(FeedPageInfo.FeedMaterialInfo feedMaterialInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optInt and optLong give 0 when a key is absent or not numeric, so a missing value cannot
        // be told apart from a real 0.
        feedMaterialInfo.materialType = jSONObject.optInt(StringHelper.getString(""));
        feedMaterialInfo.materialUrl = jSONObject.optString(StringHelper.getString(""));
        // Maps the text "null" that optString can give for a JSON null to "".
        if (JSONObject.NULL.toString().equals(feedMaterialInfo.materialUrl)) {
            feedMaterialInfo.materialUrl = "";
        }
        feedMaterialInfo.creativeId = jSONObject.optLong(StringHelper.getString(""));
    }

    public static JSONObject buildFeedMaterialInfoJson(FeedPageInfo.FeedMaterialInfo feedMaterialInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (feedMaterialInfo.materialType != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), feedMaterialInfo.materialType);
        }
        if (feedMaterialInfo.materialUrl != null && !feedMaterialInfo.materialUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), feedMaterialInfo.materialUrl);
        }
        // Example: materialType 0, materialUrl "" and creativeId 5 produce an object that holds
        // only the creative id key.
        if (feedMaterialInfo.creativeId != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), feedMaterialInfo.creativeId);
        }
        return jSONObject;
    }

    // 解析接口
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject object) {
        fillFeedMaterialInfo((FeedPageInfo.FeedMaterialInfo) jsonModel, object);
    }

    // 构造接口
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject object) {
        return buildFeedMaterialInfoJson((FeedPageInfo.FeedMaterialInfo) jsonModel, object);
    }

}
