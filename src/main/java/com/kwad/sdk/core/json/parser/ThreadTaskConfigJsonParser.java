/*
 * Maps the three fields of a ThreadTaskConfig to and from a JSONObject, with keys returned by
 * StringHelper.getString: sampleRate and maxCount as ints and interval as a long. toJson omits
 * zero values and parseJson defaults missing keys to 0, so zeros round-trip as absent keys. The
 * JsonModel overrides cast and forward to the static methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.threads.ThreadTaskConfig;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class ThreadTaskConfigJsonParser implements JsonConverter {
    public static void parseJson(ThreadTaskConfig threadTaskConfig, JSONObject json) {
        if (json != null) {
            // A null json changes nothing; values that are not numbers parse as 0, just like
            // missing keys.
            threadTaskConfig.sampleRate = json.optInt(StringHelper.getString(""));
            threadTaskConfig.maxCount = json.optInt(StringHelper.getString(""));
            threadTaskConfig.interval = json.optLong(StringHelper.getString(""));
        }
    }

    public static JSONObject toJson(ThreadTaskConfig threadTaskConfig, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // For example, sampleRate 0, maxCount 5 and interval 0 produce an object with only the
        // maxCount key, and parsing it restores 0, 5 and 0.
        if (threadTaskConfig.sampleRate != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), threadTaskConfig.sampleRate);
        }
        if (threadTaskConfig.maxCount != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), threadTaskConfig.maxCount);
        }
        if (threadTaskConfig.interval != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), threadTaskConfig.interval);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseJson((ThreadTaskConfig) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((ThreadTaskConfig) jsonModel, json);
    }
}
