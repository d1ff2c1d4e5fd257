/*
 * Converts a reward fraud-verify settings object to and from a JSONObject. a copies the
 * advance-millisecond count and the switch from the JSON into the model, and b writes them back
 * into a given or new object. The JsonConverter overrides cast a generic JsonModel to that type
 * and delegate, with every key fetched from StringHelper at call time.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class ja implements JsonConverter {
    public static void a(AdInfo.RewardFraudVerifyInfo rewardFraudVerifyInfo, JSONObject rewardFraudVerifyInfoJson) {
        if (rewardFraudVerifyInfoJson == null) {
            return;
        }
        // Unlike the switch, a missing or non-numeric entry here falls back to an integer parsed
        // from a StringHelper string rather than to 0.
        rewardFraudVerifyInfo.fraudVerifyAdvanceMs = rewardFraudVerifyInfoJson.optInt(StringHelper.getString(""), new Integer(StringHelper.getString("")).intValue());
        rewardFraudVerifyInfo.fraudVerifySwitch = rewardFraudVerifyInfoJson.optBoolean(StringHelper.getString(""));
    }

    public static JSONObject b(AdInfo.RewardFraudVerifyInfo rewardFraudVerifyInfo, JSONObject rewardFraudVerifyInfoJson) {
        if (rewardFraudVerifyInfoJson == null) {
            rewardFraudVerifyInfoJson = new JSONObject();
        }
        // Written even when 0, because a would read an absent key back as the parsed fallback
        // instead of 0.
        JsonUtils.putValue(rewardFraudVerifyInfoJson, StringHelper.getString(""), rewardFraudVerifyInfo.fraudVerifyAdvanceMs);
        // A false switch is left out; optBoolean reads an absent key back as false, so a write
        // followed by a read keeps the value.
        if (rewardFraudVerifyInfo.fraudVerifySwitch) {
            JsonUtils.putValue(rewardFraudVerifyInfoJson, StringHelper.getString(""), rewardFraudVerifyInfo.fraudVerifySwitch);
        }
        return rewardFraudVerifyInfoJson;
    }

    @Override
    public final void a(JsonModel model, JSONObject json) {
        a((AdInfo.RewardFraudVerifyInfo) model, json);
    }

    @Override
    public final JSONObject b(JsonModel model, JSONObject json) {
        return b((AdInfo.RewardFraudVerifyInfo) model, json);
    }
}
