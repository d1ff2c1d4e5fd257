/*
 * Converts a RewardEvent's type and value to and from a JSONObject, with keys from
 * StringHelper.getString. On read, type has a parsed fallback, and on write it is always included.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.event.RewardEvent;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class RewardInfoParser implements JsonConverter {
    public static void fromJson(RewardEvent rewardEvent, JSONObject jsonObject) {
        if(jsonObject == null) {
            return;
        }
        // The fallback for an absent type is an Integer parsed from a StringHelper.getString
        // result. If that result is not numeric, each call throws NumberFormatException.
        rewardEvent.type = jsonObject.optInt(StringHelper.getString(""), new Integer(StringHelper.getString("")));
        rewardEvent.value = jsonObject.optInt(StringHelper.getString(""));
    }

    public static JSONObject toJson(RewardEvent rewardEvent, JSONObject jsonObject) {
        if(jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // type has its own default value, so it is always written
        JsonUtils.putValue(jsonObject, StringHelper.getString(""), rewardEvent.type);
        // Unlike type, a zero value is omitted and reads back as 0.
        if(rewardEvent.value != 0) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), rewardEvent.value);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        fromJson((RewardEvent) model, jsonObject);
    }

    @Override
    public final JSONObject toJsonObject(JsonModel model, JSONObject jsonObject) {
        return toJson((RewardEvent) model, jsonObject);
    }
}
