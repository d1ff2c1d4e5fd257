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
            stackTraceEntry.timestamp = json.optLong(StringHelper.decrypt(""));
            stackTraceEntry.repeatCount = json.optInt(StringHelper.decrypt(""), new Integer(StringHelper.decrypt("")).intValue());
            stackTraceEntry.isMainThread = json.optBoolean(StringHelper.decrypt(""));
            stackTraceEntry.stackTrace = json.optString(StringHelper.decrypt(""));
            if (JSONObject.NULL.toString().equals(stackTraceEntry.stackTrace)) {
                stackTraceEntry.stackTrace = "";
            }
            stackTraceEntry.duration = json.optLong(StringHelper.decrypt(""));
        }
    }

    public static JSONObject toJson(BlockEvent.StackTraceEntry stackTraceEntry, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (stackTraceEntry.timestamp != 0) {
            JsonUtils.putValue(json, StringHelper.decrypt(""), stackTraceEntry.timestamp);
        }
        JsonUtils.putValue(json, StringHelper.decrypt(""), stackTraceEntry.repeatCount);
        if (stackTraceEntry.isMainThread) {
            JsonUtils.putValue(json, StringHelper.decrypt(""), stackTraceEntry.isMainThread);
        }
        if (!(stackTraceEntry.stackTrace == null || stackTraceEntry.stackTrace.equals(""))) {
            JsonUtils.putValue(json, StringHelper.decrypt(""), stackTraceEntry.stackTrace);
        }
        if (stackTraceEntry.duration != 0) {
            JsonUtils.putValue(json, StringHelper.decrypt(""), stackTraceEntry.duration);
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
