/*
 * Maps an AdInfo.AdRewardInfo to and from JSON: two timing values with fallbacks, a landing-page
 * int, two switches and two nested strategy objects. Fields whose fallback is parsed from a
 * StringHelper string are always written. The int and booleans that default to 0 or false are
 * written only when set, so reading toJson output with fromJson restores the same values. The
 * JsonModel overrides cast and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class AdRewardInfoParser implements JsonConverter {
    public static void fromJson(AdInfo.AdRewardInfo adRewardInfo, JSONObject json) {
        if (json == null) {
            return;
        }

        // Both fallbacks are parsed on each call with new Integer, which throws
        // NumberFormatException for text that is not a decimal integer.
        adRewardInfo.skipShowTime = json.optInt(StringHelper.getString(""), new Integer(StringHelper.getString("")).intValue());
        adRewardInfo.rewardTime = json.optInt(StringHelper.getString(""), new Integer(StringHelper.getString("")).intValue());
        adRewardInfo.showLandingPage = json.optInt(StringHelper.getString(""));
        adRewardInfo.rewardVideoEndCardSwitch = json.optBoolean(StringHelper.getString(""));
        adRewardInfo.recommendAggregateSwitch = json.optBoolean(StringHelper.getString(""));
        // New nested objects are created before parsing, so both stay non-null after fromJson.
        // Each parseJson gets null when its key is absent or does not hold an object.
        adRewardInfo.callBackStrategyInfo = new AdInfo.CallBackStrategyInfo();
        adRewardInfo.callBackStrategyInfo.parseJson(json.optJSONObject(StringHelper.getString("")));
        adRewardInfo.rewardFraudVerifyInfo = new AdInfo.RewardFraudVerifyInfo();
        adRewardInfo.rewardFraudVerifyInfo.parseJson(json.optJSONObject(StringHelper.getString("")));
    }

    public static JSONObject toJson(AdInfo.AdRewardInfo adRewardInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        JsonUtils.putValue(json, StringHelper.getString(""), adRewardInfo.skipShowTime);
        JsonUtils.putValue(json, StringHelper.getString(""), adRewardInfo.rewardTime);
        if (adRewardInfo.showLandingPage != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), adRewardInfo.showLandingPage);
        }
        // false is omitted because optBoolean returns false for an absent key. The same holds for
        // the switch below.
        if (adRewardInfo.rewardVideoEndCardSwitch) {
            JsonUtils.putValue(json, StringHelper.getString(""), adRewardInfo.rewardVideoEndCardSwitch);
        }
        if (adRewardInfo.recommendAggregateSwitch) {
            JsonUtils.putValue(json, StringHelper.getString(""), adRewardInfo.recommendAggregateSwitch);
        }
        JsonUtils.putObject(json, StringHelper.getString(""), adRewardInfo.callBackStrategyInfo);
        JsonUtils.putObject(json, StringHelper.getString(""), adRewardInfo.rewardFraudVerifyInfo);
        return json;
    }

    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((AdInfo.AdRewardInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdInfo.AdRewardInfo) jsonModel, jSONObject);
    }
}
