/*
 * Copies two values, the long hi and the int sy, between a reward.h.b model and a JSONObject. a
 * reads them, b writes them, and the interface overrides cast a generic model and delegate to
 * those two.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class jb implements JsonConverter {
    public static void a(com.kwad.components.ad.reward.h.b rewardTimingInfo, JSONObject rewardTimingInfoJson) {
        // A null object leaves the model untouched, while a present object with a missing key sets
        // that field to 0 through optLong or optInt.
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
        // Zeros are left out of the output, and a turns an absent key back into 0, so writing and
        // then reading gives the same values.
        if (rewardTimingInfo.hi != 0L) {
            JsonUtils.putValue(rewardTimingInfoJson, StringHelper.getString(""), rewardTimingInfo.hi);
        }
        if (rewardTimingInfo.sy != 0) {
            JsonUtils.putValue(rewardTimingInfoJson, StringHelper.getString(""), rewardTimingInfo.sy);
        }
        return rewardTimingInfoJson;
    }

    @Override
    public final void a(JsonModel model, JSONObject json) {
        a((com.kwad.components.ad.reward.h.b) model, json);
    }

    @Override
    public final JSONObject b(JsonModel model, JSONObject json) {
        return b((com.kwad.components.ad.reward.h.b) model, json);
    }
}
