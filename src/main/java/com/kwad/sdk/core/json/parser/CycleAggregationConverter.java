/*
 * Maps the on/off switch and the interval of AdGlobalConfigInfo.CycleAggregationInfo to and from
 * JSON. optBoolean and optInt give false and 0 for missing or unconvertible keys. toJson omits
 * exactly those defaults, so the written object holds only a true switch and a non-zero interval.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdGlobalConfigInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class CycleAggregationConverter implements JsonConverter {
    public static void parseJson(AdGlobalConfigInfo.CycleAggregationInfo cycleAggregationInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optBoolean also accepts the strings "true" and "false" in any letter case. Any other
        // value reads as false.
        cycleAggregationInfo.cycleAggregationSwitch = jSONObject.optBoolean(StringHelper.getString(""));
        cycleAggregationInfo.cycleAggregationInterval = jSONObject.optInt(StringHelper.getString(""));
    }

    public static JSONObject toJson(AdGlobalConfigInfo.CycleAggregationInfo cycleAggregationInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Only a true switch is written. A false one is left out and parses back to false.
        if (cycleAggregationInfo.cycleAggregationSwitch) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), cycleAggregationInfo.cycleAggregationSwitch);
        }
        if (cycleAggregationInfo.cycleAggregationInterval != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), cycleAggregationInfo.cycleAggregationInterval);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseJson((AdGlobalConfigInfo.CycleAggregationInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdGlobalConfigInfo.CycleAggregationInfo) jsonModel, jSONObject);
    }
}
