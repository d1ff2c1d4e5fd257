/*
 * Maps a BlockEvent.StackTraceEntry to and from a JSONObject, with keys returned by
 * StringHelper.getString. parseJson fills timestamp, repeatCount, isMainThread, stackTrace and
 * duration. toJson writes them back but skips zero numbers, a false flag and a null or empty
 * stackTrace, so each skipped field returns to its opt default on the next parse. The JsonModel
 * overrides cast to StackTraceEntry, so any other model type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.crash.online.monitor.block.BlockEvent;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class BlockEventJsonParser implements JsonConverter {
    public static void parseJson(BlockEvent.StackTraceEntry stackTraceEntry, JSONObject json) {
        if (json != null) {
            stackTraceEntry.timestamp = json.optLong(StringHelper.getString(""));
            // Unlike the other fields, repeatCount falls back to a default that new Integer parses
            // from a string, which throws NumberFormatException if that string is not an integer.
            stackTraceEntry.repeatCount = json.optInt(StringHelper.getString(""), new Integer(StringHelper.getString("")).intValue());
            stackTraceEntry.isMainThread = json.optBoolean(StringHelper.getString(""));
            stackTraceEntry.stackTrace = json.optString(StringHelper.getString(""));
            // Maps the text of JSONObject.NULL, which optString can return for a JSON null, to an
            // empty string, so a null trace matches an absent one.
            if (JSONObject.NULL.toString().equals(stackTraceEntry.stackTrace)) {
                stackTraceEntry.stackTrace = "";
            }
            stackTraceEntry.duration = json.optLong(StringHelper.getString(""));
        }
    }

    public static JSONObject toJson(BlockEvent.StackTraceEntry stackTraceEntry, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (stackTraceEntry.timestamp != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), stackTraceEntry.timestamp);
        }
        // repeatCount is written even when zero, because its parse default comes from the string
        // above rather than 0, and leaving it out could change the value on the round trip.
        JsonUtils.putValue(json, StringHelper.getString(""), stackTraceEntry.repeatCount);
        if (stackTraceEntry.isMainThread) {
            JsonUtils.putValue(json, StringHelper.getString(""), stackTraceEntry.isMainThread);
        }
        if (!(stackTraceEntry.stackTrace == null || stackTraceEntry.stackTrace.equals(""))) {
            JsonUtils.putValue(json, StringHelper.getString(""), stackTraceEntry.stackTrace);
        }
        if (stackTraceEntry.duration != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), stackTraceEntry.duration);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseJson((BlockEvent.StackTraceEntry) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((BlockEvent.StackTraceEntry) jsonModel, json);
    }
}
