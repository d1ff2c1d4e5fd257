/*
 * Converts an AdMatrixInfo.AggregationCardInfo to and from JSON. It covers two int fields
 * defaulting to 0 and a long interval whose fallback is parsed from a string. buildJson drops the
 * ints when zero but always writes the interval, so that parsing the result never swaps a stored
 * value for the fallback. parse and build cast the JsonModel and call the static methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class AggregationCardInfoParser implements JsonConverter {
    /**
     * A null json leaves all three fields as they were.
     */
    public static void parseFields(AdMatrixInfo.AggregationCardInfo aggregationCardInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        aggregationCardInfo.changeTime = json.optInt(StringHelper.getString(""));
        aggregationCardInfo.maxTimesPerDay = json.optInt(StringHelper.getString(""));
        // A missing or non-numeric value takes the fallback parsed by new Long from the
        // StringHelper.getString result. That parse runs on each call, whether or not the key
        // exists.
        aggregationCardInfo.intervalTime = json.optLong(StringHelper.getString(""), new Long(StringHelper.getString("")).longValue());
    }

    public static JSONObject buildJson(AdMatrixInfo.AggregationCardInfo aggregationCardInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int changeTime = aggregationCardInfo.changeTime;
        // Zero is omitted because optInt already returns 0 for a missing key.
        if (changeTime != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), changeTime);
        }
        int maxTimesPerDay = aggregationCardInfo.maxTimesPerDay;
        if (maxTimesPerDay != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), maxTimesPerDay);
        }
        // Always written, even when 0. Otherwise a later parse would replace the 0 with the
        // fallback instead of keeping it.
        JsonUtils.putValue(json, StringHelper.getString(""), aggregationCardInfo.intervalTime);
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parse(JsonModel model, JSONObject json) {
        parseFields((AdMatrixInfo.AggregationCardInfo) model, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject build(JsonModel model, JSONObject json) {
        return buildJson((AdMatrixInfo.AggregationCardInfo) model, json);
    }
}
