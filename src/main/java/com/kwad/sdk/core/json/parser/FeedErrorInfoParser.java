/*
 * Serialises the four long fields of a FeedErrorInfo to a flat JSON object and reads them back.
 * Reading uses optLong, so a missing or non-numeric key becomes 0. Writing omits every field that
 * is 0, so zero and absent count as the same value in both directions.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.feed.monitor.FeedErrorInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class FeedErrorInfoParser implements JsonConverter {
    public static void readFromJson(FeedErrorInfo feedErrorInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optLong truncates a JSON number that has a fraction; for example, 3.7 reads as 3.
        feedErrorInfo.materialType = json.optLong(StringHelper.getString(""));
        feedErrorInfo.width = json.optLong(StringHelper.getString(""));
        feedErrorInfo.feedType = json.optLong(StringHelper.getString(""));
        feedErrorInfo.errorType = json.optLong(StringHelper.getString(""));
    }

    public static JSONObject writeToJson(FeedErrorInfo feedErrorInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        long materialType = feedErrorInfo.materialType;
        // Zero is skipped, so reading this output back sets the field to 0 through optLong's
        // default.
        if (materialType != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), materialType);
        }
        long width = feedErrorInfo.width;
        if (width != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), width);
        }
        long feedType = feedErrorInfo.feedType;
        if (feedType != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), feedType);
        }
        long errorType = feedErrorInfo.errorType;
        if (errorType != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), errorType);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFromJson((FeedErrorInfo) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeToJson((FeedErrorInfo) jsonModel, json);
    }
}
