/*
 * Moves the load record of a component (name, start and end times, duration and version) between a
 * ComponentDataInfo and a JSONObject. fromJson reads every field with the opt getters of org.json
 * and maps JSON null text to an empty string. toJson writes a field only when it is not at its
 * default, except duration, which is always written. The JsonModel overrides cast and delegate to
 * the static methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.load.model.ComponentDataInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class CacheDataJsonParser implements JsonConverter {
    public static void fromJson(ComponentDataInfo componentDataInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        componentDataInfo.componentName = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(componentDataInfo.componentName)) {
            componentDataInfo.componentName = "";
        }
        componentDataInfo.loadStartTime = jSONObject.optLong(StringHelper.getString(""));
        componentDataInfo.loadEndTime = jSONObject.optLong(StringHelper.getString(""));
        // A missing duration falls back to a number parsed from the string StringHelper returns,
        // not to 0. If that string is not a valid long, new Long throws NumberFormatException and
        // version is left unread.
        componentDataInfo.duration = jSONObject.optLong(StringHelper.getString(""), new Long(StringHelper.getString("")).longValue());
        componentDataInfo.version = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(componentDataInfo.version)) {
            componentDataInfo.version = "";
        }
    }

    public static JSONObject toJson(ComponentDataInfo componentDataInfo, JSONObject jSONObject) {
        JSONObject jSONObject2 = jSONObject == null ? new JSONObject() : jSONObject;
        if (componentDataInfo.componentName != null && !componentDataInfo.componentName.equals("")) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), componentDataInfo.componentName);
        }
        // A zero time is omitted, and because optLong yields 0 for a missing key it reads back
        // unchanged. A time of 1500 is written and read back as 1500.
        if (componentDataInfo.loadStartTime != 0) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), componentDataInfo.loadStartTime);
        }
        if (componentDataInfo.loadEndTime != 0) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), componentDataInfo.loadEndTime);
        }
        // There is no zero check here because the read fallback for duration comes from the parsed
        // string rather than 0. Omitting a zero duration could therefore read back as a different
        // value.
        JsonUtils.putValue(jSONObject2, StringHelper.getString(""), componentDataInfo.duration);
        if (componentDataInfo.version != null && !componentDataInfo.version.equals("")) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), componentDataInfo.version);
        }
        return jSONObject2;
    }

    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((ComponentDataInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((ComponentDataInfo) jsonModel, jSONObject);
    }
}
