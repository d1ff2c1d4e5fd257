/*
 * Reads and writes the template configuration string and the height ratio of an
 * AdStyleInfo.FeedAdInfo. The JsonConverter overrides cast the model and delegate to the static
 * methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class FeedAdInfoParser implements JsonConverter {
    public static void readFromJson(AdStyleInfo.FeedAdInfo feedAdInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        feedAdInfo.templateConfig = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(feedAdInfo.templateConfig)) {
            feedAdInfo.templateConfig = "";
        }
        // optDouble returns NaN, not zero, when the key is missing or not numeric, so an absent
        // ratio does not read back as 0.0.
        feedAdInfo.heightRatio = json.optDouble(StringHelper.getString(""));
    }

    public static JSONObject writeToJson(AdStyleInfo.FeedAdInfo feedAdInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String templateConfig = feedAdInfo.templateConfig;
        if (templateConfig != null && !templateConfig.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), feedAdInfo.templateConfig);
        }
        double heightRatio = feedAdInfo.heightRatio;
        // Only an exact zero is treated as unset and skipped; any other value, negative ones
        // included, is written.
        if (heightRatio != 0.0d) {
            JsonUtils.putValue(json, StringHelper.getString(""), heightRatio);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFromJson((AdStyleInfo.FeedAdInfo) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeToJson((AdStyleInfo.FeedAdInfo) jsonModel, json);
    }
}
