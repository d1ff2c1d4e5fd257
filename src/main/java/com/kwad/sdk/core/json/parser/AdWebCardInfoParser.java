/*
 * Converts the AdWebCardInfo nested under AdStyleInfo.PlayEndInfo to and from JSON. It covers two
 * long type values, two strings, an int count and two long times. parseFields fills fields with
 * opt getters that default to 0 or "". buildJson omits exactly those defaults, so a parse of its
 * output restores each value. The JsonConverter methods cast the JsonModel and call the static
 * pair.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class AdWebCardInfoParser implements JsonConverter {
    /**
     * A null json leaves info untouched. Otherwise all seven fields are reassigned.
     */
    public static void parseFields(AdStyleInfo.PlayEndInfo.AdWebCardInfo info, JSONObject json) {
        if (json == null) {
            return;
        }
        // optLong reads a missing or non-numeric value as 0, the same value buildJson leaves out.
        info.typeLandscape = json.optLong(StringHelper.getString(""));
        info.typePortrait = json.optLong(StringHelper.getString(""));
        info.cardUrl = json.optString(StringHelper.getString(""));
        // A JSON null becomes the text "null" through optString, so it is mapped back to the empty
        // string.
        if (JSONObject.NULL.toString().equals(info.cardUrl)) {
            info.cardUrl = "";
        }
        info.cardData = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(info.cardData)) {
            info.cardData = "";
        }
        info.cardShowPlayCount = json.optInt(StringHelper.getString(""));
        info.cardShowTime = json.optLong(StringHelper.getString(""));
        info.cardDelayTime = json.optLong(StringHelper.getString(""));
    }

    /**
     * A null json gets a new object; a given one is filled in place and returned. Example:
     * typeLandscape 2 and cardDelayTime 0 write only the typeLandscape key.
     */
    public static JSONObject buildJson(AdStyleInfo.PlayEndInfo.AdWebCardInfo info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        long typeLandscape = info.typeLandscape;
        if (typeLandscape != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), typeLandscape);
        }
        long typePortrait = info.typePortrait;
        if (typePortrait != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), typePortrait);
        }
        String cardUrl = info.cardUrl;
        // Null and empty URLs are both omitted, so either one reads back as "".
        if (cardUrl != null && !cardUrl.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), info.cardUrl);
        }
        String cardData = info.cardData;
        if (cardData != null && !cardData.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), info.cardData);
        }
        int cardShowPlayCount = info.cardShowPlayCount;
        if (cardShowPlayCount != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), cardShowPlayCount);
        }
        long cardShowTime = info.cardShowTime;
        // A zero time is omitted because parseFields already yields 0 for an absent key.
        if (cardShowTime != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), cardShowTime);
        }
        long cardDelayTime = info.cardDelayTime;
        if (cardDelayTime != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), cardDelayTime);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parse(JsonModel model, JSONObject json) {
        // The cast throws ClassCastException for a model of another type.
        parseFields((AdStyleInfo.PlayEndInfo.AdWebCardInfo) model, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject build(JsonModel model, JSONObject json) {
        return buildJson((AdStyleInfo.PlayEndInfo.AdWebCardInfo) model, json);
    }
}
