package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.z;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class ja implements d_2 {
    public static void a(AdInfo.RewardFraudVerifyInfo rewardFraudVerifyInfo, JSONObject rewardFraudVerifyInfoJson) {
        if (rewardFraudVerifyInfoJson == null) {
            return;
        }
        rewardFraudVerifyInfo.fraudVerifyAdvanceMs = rewardFraudVerifyInfoJson.optInt(StringHelper.getString(""), new Integer(StringHelper.getString("")).intValue());
        rewardFraudVerifyInfo.fraudVerifySwitch = rewardFraudVerifyInfoJson.optBoolean(StringHelper.getString(""));
    }

    public static JSONObject b(AdInfo.RewardFraudVerifyInfo rewardFraudVerifyInfo, JSONObject rewardFraudVerifyInfoJson) {
        if (rewardFraudVerifyInfoJson == null) {
            rewardFraudVerifyInfoJson = new JSONObject();
        }
        z.putValue(rewardFraudVerifyInfoJson, StringHelper.getString(""), rewardFraudVerifyInfo.fraudVerifyAdvanceMs);
        if (rewardFraudVerifyInfo.fraudVerifySwitch) {
            z.putValue(rewardFraudVerifyInfoJson, StringHelper.getString(""), rewardFraudVerifyInfo.fraudVerifySwitch);
        }
        return rewardFraudVerifyInfoJson;
    }

    @Override
    public final void a(b_2 model, JSONObject json) {
        a((AdInfo.RewardFraudVerifyInfo) model, json);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject json) {
        return b((AdInfo.RewardFraudVerifyInfo) model, json);
    }
}
