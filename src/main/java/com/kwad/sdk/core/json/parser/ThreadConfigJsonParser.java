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
            threadConfig.poolName = json.optString(StringHelper.decrypt(""));
            if (JSONObject.NULL.toString().equals(threadConfig.poolName)) {
                threadConfig.poolName = "";
            }
            threadConfig.corePoolSize = json.optInt(StringHelper.decrypt(""));
            threadConfig.maximumPoolSize = json.optInt(StringHelper.decrypt(""));
            threadConfig.queueSize = json.optInt(StringHelper.decrypt(""));
            threadConfig.activeCount = json.optInt(StringHelper.decrypt(""));
            threadConfig.keepAliveTime = json.optLong(StringHelper.decrypt(""));
            threadConfig.taskCount = json.optLong(StringHelper.decrypt(""));
            threadConfig.interval = json.optLong(StringHelper.decrypt(""));
            threadConfig.poolSize = json.optInt(StringHelper.decrypt(""));
            threadConfig.completedTaskCount = json.optLong(StringHelper.decrypt(""));
            threadConfig.largestPoolSize = json.optInt(StringHelper.decrypt(""));
        }
    }

    public static JSONObject toJson(ThreadConfig threadConfig, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (!(threadConfig.poolName == null || threadConfig.poolName.equals(""))) {
            JsonUtils.putValue(json, StringHelper.decrypt(""), threadConfig.poolName);
        }
        if (threadConfig.corePoolSize != 0) {
            JsonUtils.putValue(json, StringHelper.decrypt(""), threadConfig.corePoolSize);
        }
        if (threadConfig.maximumPoolSize != 0) {
            JsonUtils.putValue(json, StringHelper.decrypt(""), threadConfig.maximumPoolSize);
        }
        if (threadConfig.queueSize != 0) {
            JsonUtils.putValue(json, StringHelper.decrypt(""), threadConfig.queueSize);
        }
        if (threadConfig.activeCount != 0) {
            JsonUtils.putValue(json, StringHelper.decrypt(""), threadConfig.activeCount);
        }
        if (threadConfig.keepAliveTime != 0) {
            JsonUtils.putValue(json, StringHelper.decrypt(""), threadConfig.keepAliveTime);
        }
        if (threadConfig.taskCount != 0) {
            JsonUtils.putValue(json, StringHelper.decrypt(""), threadConfig.taskCount);
        }
        if (threadConfig.interval != 0) {
            JsonUtils.putValue(json, StringHelper.decrypt(""), threadConfig.interval);
        }
        if (threadConfig.poolSize != 0) {
            JsonUtils.putValue(json, StringHelper.decrypt(""), threadConfig.poolSize);
        }
        if (threadConfig.completedTaskCount != 0) {
            JsonUtils.putValue(json, StringHelper.decrypt(""), threadConfig.completedTaskCount);
        }
        if (threadConfig.largestPoolSize != 0) {
            JsonUtils.putValue(json, StringHelper.decrypt(""), threadConfig.largestPoolSize);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseJson((ThreadConfig) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((ThreadConfig) jsonModel, json);
    }
}
