package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.z;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class jb implements d_2 {
    public static void a(com.kwad.components.ad.reward.h.b rewardTimingInfo, JSONObject rewardTimingInfoJson) {
        if (rewardTimingInfoJson == null) {
            return;
        }
        rewardTimingInfo.hi = rewardTimingInfoJson.optLong(StringHelper.getString(""));
        rewardTimingInfo.sy = rewardTimingInfoJson.optInt(StringHelper.getString(""));
    }

    public static JSONObject b(com.kwad.components.ad.reward.h.b rewardTimingInfo, JSONObject rewardTimingInfoJson) {
        if (rewardTimingInfoJson == null) {
            rewardTimingInfoJson = new JSONObject();
        }
        if (rewardTimingInfo.hi != 0L) {
            z.putValue(rewardTimingInfoJson, StringHelper.getString(""), rewardTimingInfo.hi);
        }
        if (rewardTimingInfo.sy != 0) {
            z.putValue(rewardTimingInfoJson, StringHelper.getString(""), rewardTimingInfo.sy);
        }
        return rewardTimingInfoJson;
    }

    @Override
    public final void a(b_2 model, JSONObject json) {
        a((com.kwad.components.ad.reward.h.b) model, json);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject json) {
        return b((com.kwad.components.ad.reward.h.b) model, json);
    }
}
