/*
 * Converts a ThreadConfig, which holds a pool name and the sizes, counts and times of a thread
 * pool, to and from a JSONObject, with keys returned by StringHelper.getString. parseJson reads
 * poolName with optString, the int fields with optInt and the long fields with optLong, so missing
 * keys give "" or 0. toJson writes each field only when it is non-empty or non-zero, so the fields
 * written are exactly those that differ from the parse defaults. The two JsonModel overrides cast
 * and forward to the static pair.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.threads.ThreadConfig;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class ThreadConfigJsonParser implements JsonConverter {
    public static void parseJson(ThreadConfig threadConfig, JSONObject json) {
        if (json != null) {
            threadConfig.poolName = json.optString(StringHelper.getString(""));
            // Maps the text of JSONObject.NULL that optString can return for a JSON null to "", so
            // poolName is never that literal string after a parse.
            if (JSONObject.NULL.toString().equals(threadConfig.poolName)) {
                threadConfig.poolName = "";
            }
            // The fields are read independently, and nothing checks relations such as corePoolSize
            // not exceeding maximumPoolSize.
            threadConfig.corePoolSize = json.optInt(StringHelper.getString(""));
            threadConfig.maximumPoolSize = json.optInt(StringHelper.getString(""));
            threadConfig.queueSize = json.optInt(StringHelper.getString(""));
            threadConfig.activeCount = json.optInt(StringHelper.getString(""));
            threadConfig.keepAliveTime = json.optLong(StringHelper.getString(""));
            threadConfig.taskCount = json.optLong(StringHelper.getString(""));
            threadConfig.interval = json.optLong(StringHelper.getString(""));
            threadConfig.poolSize = json.optInt(StringHelper.getString(""));
            threadConfig.completedTaskCount = json.optLong(StringHelper.getString(""));
            threadConfig.largestPoolSize = json.optInt(StringHelper.getString(""));
        }
    }

    /**
     * Fills the given json, or a new object when it is null, and returns it.
     */
    public static JSONObject toJson(ThreadConfig threadConfig, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (!(threadConfig.poolName == null || threadConfig.poolName.equals(""))) {
            JsonUtils.putValue(json, StringHelper.getString(""), threadConfig.poolName);
        }
        // A config holding only corePoolSize 4, with poolName null and the other fields 0,
        // produces an object with that single key, and parsing it back gives the same config,
        // except that poolName becomes "".
        if (threadConfig.corePoolSize != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), threadConfig.corePoolSize);
        }
        if (threadConfig.maximumPoolSize != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), threadConfig.maximumPoolSize);
        }
        if (threadConfig.queueSize != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), threadConfig.queueSize);
        }
        if (threadConfig.activeCount != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), threadConfig.activeCount);
        }
        if (threadConfig.keepAliveTime != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), threadConfig.keepAliveTime);
        }
        if (threadConfig.taskCount != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), threadConfig.taskCount);
        }
        if (threadConfig.interval != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), threadConfig.interval);
        }
        if (threadConfig.poolSize != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), threadConfig.poolSize);
        }
        if (threadConfig.completedTaskCount != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), threadConfig.completedTaskCount);
        }
        if (threadConfig.largestPoolSize != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), threadConfig.largestPoolSize);
        }
        return json;
    }

    /**
     * Throws ClassCastException unless jsonModel is a ThreadConfig.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseJson((ThreadConfig) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((ThreadConfig) jsonModel, json);
    }
}
