/*
 * Converts an AdStyleInfo to and from a JSONObject and acts as its JsonConverter, whose fromJson
 * and toJson cast and call the static methods. Most of the content is five nested models, each
 * rebuilt on read from its own nested object and handed back to JsonUtils.putJsonModel on write.
 * Two scalar fields follow: a text value that is written only when not empty, and a flag that is
 * written only when true.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class AdStyleInfoParser implements JsonConverter {
    public static void parseAdStyleInfo(AdStyleInfo adStyleInfo, JSONObject jSONObject) {
        // A null source leaves the model as it was. Otherwise all seven fields are replaced.
        if (jSONObject == null) {
            return;
        }
        // Each nested model gets a new instance before parsing, so earlier contents are dropped
        // even when that nested object is missing.
        adStyleInfo.playDetailInfo = new AdStyleInfo.PlayDetailInfo();
        adStyleInfo.playDetailInfo.parseJson(jSONObject.optJSONObject(StringHelper.getString("")));
        adStyleInfo.playEndInfo = new AdStyleInfo.PlayEndInfo();
        adStyleInfo.playEndInfo.parseJson(jSONObject.optJSONObject(StringHelper.getString("")));
        adStyleInfo.feedAdInfo = new AdStyleInfo.FeedAdInfo();
        adStyleInfo.feedAdInfo.parseJson(jSONObject.optJSONObject(StringHelper.getString("")));
        adStyleInfo.adBrowseInfo = new AdStyleInfo.AdBrowseInfo();
        adStyleInfo.adBrowseInfo.parseJson(jSONObject.optJSONObject(StringHelper.getString("")));
        adStyleInfo.extraDisplayInfo = new AdStyleInfo.ExtraDisplayInfo();
        adStyleInfo.extraDisplayInfo.parseJson(jSONObject.optJSONObject(StringHelper.getString("")));
        adStyleInfo.playableExtraData = jSONObject.optString(StringHelper.getString(""));
        // A value read as the word null, matching JSONObject.NULL's text, is stored as empty, and
        // toAdStyleJson then omits it.
        if (JSONObject.NULL.toString().equals(adStyleInfo.playableExtraData)) {
            adStyleInfo.playableExtraData = "";
        }
        adStyleInfo.slideClick = jSONObject.optBoolean(StringHelper.getString(""));
    }

    public static JSONObject toAdStyleJson(AdStyleInfo adStyleInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // The nested models are written without any check, in the same order they are read.
        JsonUtils.putJsonModel(jSONObject, StringHelper.getString(""), adStyleInfo.playDetailInfo);
        JsonUtils.putJsonModel(jSONObject, StringHelper.getString(""), adStyleInfo.playEndInfo);
        JsonUtils.putJsonModel(jSONObject, StringHelper.getString(""), adStyleInfo.feedAdInfo);
        JsonUtils.putJsonModel(jSONObject, StringHelper.getString(""), adStyleInfo.adBrowseInfo);
        JsonUtils.putJsonModel(jSONObject, StringHelper.getString(""), adStyleInfo.extraDisplayInfo);
        String playableExtraData = adStyleInfo.playableExtraData;
        // Null and empty are skipped; either one reads back as empty through optString.
        if (playableExtraData != null && !playableExtraData.equals("")) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adStyleInfo.playableExtraData);
        }
        // Written only when true; a missing key reads back as false.
        if (adStyleInfo.slideClick) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adStyleInfo.slideClick);
        }
        return jSONObject;
    }

    @Override
    public final void fromJson(JsonModel model, JSONObject jSONObject) {
        // Casts the generic model; any other type throws ClassCastException.
        parseAdStyleInfo((AdStyleInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toAdStyleJson((AdStyleInfo) model, jSONObject);
    }
}
