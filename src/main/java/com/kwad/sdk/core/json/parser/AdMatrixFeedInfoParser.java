/*
 * Converts an AdMatrixInfo.FeedInfo to and from JSON; its only content is one nested
 * interaction-info object stored under a single key. The JsonConverter overrides cast the generic
 * model and delegate to the static readFromJson and writeToJson, so either entry point does the
 * same work.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class AdMatrixFeedInfoParser implements JsonConverter {
    /**
     * A null json leaves the model untouched. Otherwise interactionInfo is replaced with a fresh
     * object before parsing, so any earlier value is dropped.
     */
    public static void readFromJson(AdMatrixInfo.FeedInfo feedInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        AdMatrixInfo.AdInteractionInfo adInteractionInfo = new AdMatrixInfo.AdInteractionInfo();
        feedInfo.interactionInfo = adInteractionInfo;
        adInteractionInfo.parseJson(json.optJSONObject(StringHelper.getString("")));
    }

    public static JSONObject writeToJson(AdMatrixInfo.FeedInfo feedInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // The nested model is written through JsonUtils.putModel with no check on interactionInfo,
        // unlike the skip-on-default checks used for scalar fields.
        JsonUtils.putModel(json, StringHelper.getString(""), feedInfo.interactionInfo);
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFromJson((AdMatrixInfo.FeedInfo) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeToJson((AdMatrixInfo.FeedInfo) jsonModel, json);
    }
}
