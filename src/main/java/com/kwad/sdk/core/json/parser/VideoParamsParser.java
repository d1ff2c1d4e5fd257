/*
 * Reads and writes a ShowRecorder.ShowRecord, with its int showCount and long lastTime, against a
 * JSONObject. The overrides cast a JsonModel and forward to the static pair.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.ShowRecorder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class VideoParamsParser implements JsonConverter {
    public static void parseJson(ShowRecorder.ShowRecord showRecord, JSONObject json) {
        if (json == null) {
            return;
        }
        // Missing or non-numeric keys set the fields to 0, overwriting earlier values. A null json
        // leaves the record as it was.
        showRecord.showCount = json.optInt(StringHelper.getString(""));
        showRecord.lastTime = json.optLong(StringHelper.getString(""));
    }

    public static JSONObject toJson(ShowRecorder.ShowRecord showRecord, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero values are omitted, so a record with showCount 0 and lastTime 0 writes nothing and
        // returns an empty or unchanged object.
        if (showRecord.showCount != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringHelper.getString(""), showRecord.showCount);
        }
        if (showRecord.lastTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringHelper.getString(""), showRecord.lastTime);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((ShowRecorder.ShowRecord) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((ShowRecorder.ShowRecord) model, json);
    }
}
