/*
 * Converts AdInfo.CallBackStrategyInfo to and from JSON: the static a reads two int settings with
 * fallbacks and two flags, the static b writes them back, and the overrides cast a JsonModel and
 * delegate.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdInfo;

import org.json.JSONObject;

import app.download.core.StringHelper;

// Reads and writes AdInfo.CallBackStrategyInfo fields from and to JSON.
public final class ce implements JsonConverter {
    public static void a(AdInfo.CallBackStrategyInfo callBackStrategyInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Each fallback is parsed from a string on every call; a string that does not parse makes
        // new Integer throw NumberFormatException, leaving the later fields unset.
        callBackStrategyInfo.impressionCheckMs = jSONObject.optInt(StringHelper.getString(""), new Integer(StringHelper.getString("")).intValue());
        callBackStrategyInfo.callBackAdvanceMs = jSONObject.optInt(StringHelper.getString(""), new Integer(StringHelper.getString("")).intValue());
        callBackStrategyInfo.serverCheckSwitch = jSONObject.optBoolean(StringHelper.getString(""));
        callBackStrategyInfo.rewardAdvanceSwitch = jSONObject.optBoolean(StringHelper.getString(""));
    }

    public static JSONObject b(AdInfo.CallBackStrategyInfo callBackStrategyInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Both ints are written even when zero: the reader substitutes its fallbacks, which need
        // not be 0, for missing keys, so dropping a 0 would not read back as 0.
        com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringHelper.getString(""), callBackStrategyInfo.impressionCheckMs);
        com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringHelper.getString(""), callBackStrategyInfo.callBackAdvanceMs);
        // The flags are written only when true; a missing flag reads back as false, so nothing is
        // lost.
        if (callBackStrategyInfo.serverCheckSwitch) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringHelper.getString(""), callBackStrategyInfo.serverCheckSwitch);
        }
        if (callBackStrategyInfo.rewardAdvanceSwitch) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringHelper.getString(""), callBackStrategyInfo.rewardAdvanceSwitch);
        }
        return jSONObject;
    }

    @Override
    public final void a(JsonModel jsonModel, JSONObject jSONObject) {
        a((AdInfo.CallBackStrategyInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject b(JsonModel jsonModel, JSONObject jSONObject) {
        return b((AdInfo.CallBackStrategyInfo) jsonModel, jSONObject);
    }
}
