/*
 * Converts the two int range bounds of a FeedSlideConf to and from JSON, with the JsonConverter
 * overrides delegating to the static methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.FeedSlideConf;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class FeedSlideConfParser implements JsonConverter {
    public static void readFromJson(FeedSlideConf feedSlideConf, JSONObject json) {
        if (json == null) {
            return;
        }
        // No ordering between maxRange and minRange is checked; each is read on its own, and a
        // missing key gives 0.
        feedSlideConf.maxRange = json.optInt(StringHelper.getString(""));
        feedSlideConf.minRange = json.optInt(StringHelper.getString(""));
    }

    public static JSONObject writeToJson(FeedSlideConf feedSlideConf, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int maxRange = feedSlideConf.maxRange;
        // Each bound is skipped when it is 0, so a bound of 0 and a missing bound look the same
        // after a round trip.
        if (maxRange != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), maxRange);
        }
        int minRange = feedSlideConf.minRange;
        if (minRange != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), minRange);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFromJson((FeedSlideConf) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeToJson((FeedSlideConf) jsonModel, json);
    }
}
