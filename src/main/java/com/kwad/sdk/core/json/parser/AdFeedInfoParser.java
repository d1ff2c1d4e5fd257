/*
 * Reads and writes the two integer video settings of an AdInfo.AdFeedInfo against a JSONObject,
 * with keys taken from StringHelper.getString. The static methods do the work, and the two
 * interface overrides cast a JsonModel and delegate to them.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdInfo;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class AdFeedInfoParser implements JsonConverter {
    /**
     * A null json leaves the model unchanged. A missing or non-numeric key sets the field to 0.
     */
    public static void parseJson(AdInfo.AdFeedInfo adFeedInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        adFeedInfo.videoSoundType = json.optInt(StringHelper.getString(""));
        adFeedInfo.videoAutoPlayType = json.optInt(StringHelper.getString(""));
    }

    public static JSONObject toJson(AdInfo.AdFeedInfo adFeedInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero is skipped because optInt already returns 0 for an absent key, so both cases read
        // back the same.
        if (adFeedInfo.videoSoundType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringHelper.getString(""), adFeedInfo.videoSoundType);
        }
        if (adFeedInfo.videoAutoPlayType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringHelper.getString(""), adFeedInfo.videoAutoPlayType);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((AdInfo.AdFeedInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdInfo.AdFeedInfo) model, json);
    }
}
