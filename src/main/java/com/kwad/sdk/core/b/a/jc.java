package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.z;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class jc implements d_2 {
    public static void a(com.kwad.components.ad.reward.d.b rewardCountInfo, JSONObject rewardCountInfoJson) {
        if (rewardCountInfoJson == null) {
            return;
        }
        rewardCountInfo.hi = rewardCountInfoJson.optLong(StringHelper.getString(""));
        rewardCountInfo.sa = rewardCountInfoJson.optInt(StringHelper.getString(""));
    }

    public static JSONObject b(com.kwad.components.ad.reward.d.b rewardCountInfo, JSONObject rewardCountInfoJson) {
        if (rewardCountInfoJson == null) {
            rewardCountInfoJson = new JSONObject();
        }
        if (rewardCountInfo.hi != 0L) {
            z.putValue(rewardCountInfoJson, StringHelper.getString(""), rewardCountInfo.hi);
        }
        if (rewardCountInfo.sa != 0) {
            z.putValue(rewardCountInfoJson, StringHelper.getString(""), rewardCountInfo.sa);
        }
        return rewardCountInfoJson;
    }

    @Override
    public final void a(b_2 model, JSONObject json) {
        a((com.kwad.components.ad.reward.d.b) model, json);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject json) {
        return b((com.kwad.components.ad.reward.d.b) model, json);
    }
}
