/*
 * Converts the FraudDataInfo nested in RewardFraudVerifyRespInfo to and from a JSONObject that
 * holds a boolean flag and an int code. The JsonConverter methods cast the JsonModel and delegate
 * to the static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.model.RewardFraudVerifyRespInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class FraudDataInfoJsonConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFraudDataInfo((RewardFraudVerifyRespInfo.FraudDataInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildFraudDataJson((RewardFraudVerifyRespInfo.FraudDataInfo) jsonModel, json);
    }

    public static void parseFraudDataInfo(RewardFraudVerifyRespInfo.FraudDataInfo target, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optBoolean gives false when the key is missing, which is the same value building leaves
        // out.
        target.fraud = jsonObject.optBoolean(StringHelper.getString(""));
        target.code = jsonObject.optInt(StringHelper.getString(""));
    }

    public static JSONObject buildFraudDataJson(RewardFraudVerifyRespInfo.FraudDataInfo object, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Only a true flag and a non-zero code are written. For an all-default model, the result
        // is the unchanged input object, or a new empty one if null was passed.
        if (object.fraud) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringHelper.getString(""), object.fraud);
        }
        if (object.code != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringHelper.getString(""), object.code);
        }
        return json;
    }
}
