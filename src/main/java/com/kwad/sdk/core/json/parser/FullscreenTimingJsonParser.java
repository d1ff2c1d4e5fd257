/*
 * Converts FullscreenTimingInfo's long timestamp and int duration to and from a JSONObject, with
 * the JsonConverter overrides casting and delegating to the static pair. Zero values are left out
 * when writing. Since optLong and optInt return 0 for a missing key, a zero field round-trips back
 * to zero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.fullscreen.model.FullscreenTimingInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class FullscreenTimingJsonParser implements JsonConverter {
    public static void parseFields(FullscreenTimingInfo fullscreenTimingInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A value that is absent or cannot be read as a number gives 0 rather than throwing.
        fullscreenTimingInfo.timestamp = jsonObject.optLong(StringHelper.getString(""));
        fullscreenTimingInfo.duration = jsonObject.optInt(StringHelper.getString(""));
    }

    public static JSONObject toJson(FullscreenTimingInfo fullscreenTimingInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Each field is checked on its own. For example, timestamp 0 and duration 1500 produce an
        // object holding only the duration entry.
        if (fullscreenTimingInfo.timestamp != 0) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), fullscreenTimingInfo.timestamp);
        }
        if (fullscreenTimingInfo.duration != 0) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), fullscreenTimingInfo.duration);
        }
        return jsonObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseFields(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((FullscreenTimingInfo) jsonModel, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((FullscreenTimingInfo) jsonModel, jsonObject);
    }
}
