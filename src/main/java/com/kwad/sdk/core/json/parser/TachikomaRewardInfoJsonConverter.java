/*
 * Converts TachikomaRewardInfo, a single int reward time, to and from a JSONObject. The
 * JsonConverter methods cast and delegate to the static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaRewardInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class TachikomaRewardInfoJsonConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseTachikomaRewardInfo((TachikomaRewardInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildTachikomaRewardInfoJson((TachikomaRewardInfo) jsonModel, json);
    }

    public static void parseTachikomaRewardInfo(TachikomaRewardInfo target, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A missing or non-numeric entry gives a rewardTime of 0. A null json leaves the current
        // value unchanged.
        target.rewardTime = jsonObject.optInt(StringHelper.getString("")) ;
    }

    public static JSONObject buildTachikomaRewardInfoJson(TachikomaRewardInfo object, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A zero rewardTime is not written, so it round-trips as a missing key that parses back to
        // 0.
        if (object.rewardTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringHelper.getString(""), object.rewardTime);
        }
        return json;
    }
}
