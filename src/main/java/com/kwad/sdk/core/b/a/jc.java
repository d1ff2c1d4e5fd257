/*
 * Moves the long hi and the int sa of a reward.d.b model into and out of a JSONObject, with a
 * reading, b writing, and the JsonConverter overrides casting and delegating.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class jc implements JsonConverter {
    public static void a(com.kwad.components.ad.reward.d.b rewardCountInfo, JSONObject rewardCountInfoJson) {
        // Returns early on null JSON so the model keeps its values; with a present object, an
        // absent key sets that field to 0.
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
        // Zero values are skipped because the reader defaults absent keys to 0; a model with hi =
        // 0 and sa = 5 writes one key and reads back as 0 and 5.
        if (rewardCountInfo.hi != 0L) {
            JsonUtils.putValue(rewardCountInfoJson, StringHelper.getString(""), rewardCountInfo.hi);
        }
        if (rewardCountInfo.sa != 0) {
            JsonUtils.putValue(rewardCountInfoJson, StringHelper.getString(""), rewardCountInfo.sa);
        }
        return rewardCountInfoJson;
    }

    @Override
    public final void a(JsonModel model, JSONObject json) {
        // Throws ClassCastException if the model is not a reward.d.b.
        a((com.kwad.components.ad.reward.d.b) model, json);
    }

    @Override
    public final JSONObject b(JsonModel model, JSONObject json) {
        return b((com.kwad.components.ad.reward.d.b) model, json);
    }
}
