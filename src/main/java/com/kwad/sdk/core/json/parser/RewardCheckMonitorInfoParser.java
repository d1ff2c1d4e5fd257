/*
 * Maps the seven numeric fields of a RewardCheckMonitorInfo to and from JSON, with keys from
 * StringHelper.getString. The instance methods cast the JsonModel and delegate to the static
 * versions. Parsing fills the object in place and serialising skips zeros, so a missing key and a
 * zero value turn into each other on a round trip.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.check.RewardCheckMonitorInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class RewardCheckMonitorInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseJson((RewardCheckMonitorInfo) jsonModel, json);
    }

    /**
     * A null json returns at once and leaves the object unchanged; otherwise all seven fields are
     * overwritten.
     */
    public static void parseJson(RewardCheckMonitorInfo rewardCheckMonitorInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // Absent or non-numeric values read as 0, which toJson later omits.
        rewardCheckMonitorInfo.checkType = json.optInt(StringHelper.getString(""));
        rewardCheckMonitorInfo.requestStatus = json.optInt(StringHelper.getString(""));
        rewardCheckMonitorInfo.code = json.optInt(StringHelper.getString(""));
        rewardCheckMonitorInfo.creativeId = json.optLong(StringHelper.getString(""));
        rewardCheckMonitorInfo.dataLoadInterval = json.optLong(StringHelper.getString(""));
        rewardCheckMonitorInfo.posId = json.optLong(StringHelper.getString(""));
        rewardCheckMonitorInfo.enviType = json.optInt(StringHelper.getString(""));
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((RewardCheckMonitorInfo) jsonModel, json);
    }

    /**
     * Adds keys to the given json, or to a new object when it is null, and returns that object.
     */
    public static JSONObject toJson(RewardCheckMonitorInfo rewardCheckMonitorInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero fields are skipped; for example, checkType 0 writes no key and parses back to 0.
        if (rewardCheckMonitorInfo.checkType != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), rewardCheckMonitorInfo.checkType);
        }
        if (rewardCheckMonitorInfo.requestStatus != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), rewardCheckMonitorInfo.requestStatus);
        }
        if (rewardCheckMonitorInfo.code != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), rewardCheckMonitorInfo.code);
        }
        if (rewardCheckMonitorInfo.creativeId != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), rewardCheckMonitorInfo.creativeId);
        }
        if (rewardCheckMonitorInfo.dataLoadInterval != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), rewardCheckMonitorInfo.dataLoadInterval);
        }
        if (rewardCheckMonitorInfo.posId != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), rewardCheckMonitorInfo.posId);
        }
        if (rewardCheckMonitorInfo.enviType != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), rewardCheckMonitorInfo.enviType);
        }
        return json;
    }
}
