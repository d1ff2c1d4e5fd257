/*
 * Maps a SplashAdInfo's daily show count and nested SplashStyleControl to and from a JSONObject.
 * The nested object is handled by its own parseJson on input and by JsonUtils.putModel on output.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class SplashAdInfoJsonParser implements JsonConverter {
    public static void readFields(StatusInfo.SplashAdInfo row, JSONObject node) {
        if (node == null) {
            return;
        }
        row.dailyShowCount = node.optInt(StringHelper.getString(""));
        // Each read builds a fresh SplashStyleControl, so a node lacking the key still replaces
        // the old one. The new object receives null when the value is missing or is not a JSON
        // object.
        row.splashStyleControl = new StatusInfo.SplashStyleControl();
        row.splashStyleControl.parseJson(node.optJSONObject(StringHelper.getString("")));
    }

    public static JSONObject writeFields(StatusInfo.SplashAdInfo row, JSONObject node) {
        if (node == null) {
            node = new JSONObject();
        }
        // Zero is omitted, and readFields reads the missing key back as 0.
        if (row.dailyShowCount != 0) {
            JsonUtils.putValue(node, StringHelper.getString(""), row.dailyShowCount);
        }
        JsonUtils.putModel(node, StringHelper.getString(""), row.splashStyleControl);
        return node;
    }

    @Override
    public final void parseJson(JsonModel row, JSONObject node) {
        readFields((StatusInfo.SplashAdInfo) row, node);
    }

    @Override
    public final JSONObject toJson(JsonModel row, JSONObject node) {
        return writeFields((StatusInfo.SplashAdInfo) row, node);
    }
}
