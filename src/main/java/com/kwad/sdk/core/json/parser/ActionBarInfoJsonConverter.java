/*
 * Copies three long timing fields of an action-bar record between a JSONObject and the model. The
 * JsonConverter methods cast the generic model and call the typed static methods. Parsing and
 * writing use the same StringHelper key lookups. Zero values are left out on write, and a later
 * parse reads them back as zero because optLong falls back to 0 for a missing key.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class ActionBarInfoJsonConverter implements JsonConverter {
    public static void parseActionBarInfo(AdStyleInfo.PlayDetailInfo.ActionBarInfo actionBarInfo, JSONObject origin) {
        // A null source returns before any field is set, so the model keeps its earlier values
        // instead of being zeroed.
        if (origin == null) return;

        actionBarInfo.translateBtnShowTime = origin.optLong(StringHelper.getString(""));
        actionBarInfo.lightBtnShowTime = origin.optLong(StringHelper.getString(""));
        actionBarInfo.cardShowTime = origin.optLong(StringHelper.getString(""));
    }

    public static JSONObject writeActionBarInfo(AdStyleInfo.PlayDetailInfo.ActionBarInfo actionBarInfo, JSONObject json) {
        // With no target a fresh object is created, so callers may pass null and use the returned
        // object.
        if (json == null) json = new JSONObject();
        if (actionBarInfo.translateBtnShowTime != 0)
            JsonUtils.putValue(json, StringHelper.getString(""),
                    actionBarInfo.translateBtnShowTime);
        if (actionBarInfo.lightBtnShowTime != 0)
            JsonUtils.putValue(json, StringHelper.getString(""),
                    actionBarInfo.lightBtnShowTime);
        if (actionBarInfo.cardShowTime != 0)
            JsonUtils.putValue(json, StringHelper.getString(""), actionBarInfo.cardShowTime);
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseActionBarInfo((AdStyleInfo.PlayDetailInfo.ActionBarInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeActionBarInfo((AdStyleInfo.PlayDetailInfo.ActionBarInfo) jsonModel, json);
    }
}
