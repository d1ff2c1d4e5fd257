/*
 * Converts a ReportConfig to and from a JSONObject, with keys returned by StringHelper.getString:
 * the strings name and extra, and the longs startTime, endTime and duration. parseJson reads with
 * optString and optLong, so missing keys give "" or 0. toJson leaves out exactly those empty or
 * zero values, so a parse after toJson restores the same fields. For example, startTime 0 is not
 * written and parses back as 0.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.request.model.ReportConfig;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class ReportConfigJsonParser implements JsonConverter {
    public static void parseJson(ReportConfig reportConfig, JSONObject json) {
        if (json != null) {
            reportConfig.name = json.optString(StringHelper.getString(""));
            // A JSON null can come back from optString as the text "null"; it is stored as ""
            // instead, so toJson later omits it rather than writing that text.
            if (JSONObject.NULL.toString().equals(reportConfig.name)) {
                reportConfig.name = "";
            }
            reportConfig.startTime = json.optLong(StringHelper.getString(""));
            reportConfig.endTime = json.optLong(StringHelper.getString(""));
            reportConfig.duration = json.optLong(StringHelper.getString(""));
            reportConfig.extra = json.optString(StringHelper.getString(""));
            if (JSONObject.NULL.toString().equals(reportConfig.extra)) {
                reportConfig.extra = "";
            }
        }
    }

    /**
     * Writes into the given json, or into a new object when it is null, and returns whichever
     * object it filled.
     */
    public static JSONObject toJson(ReportConfig reportConfig, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Both null and "" count as empty here, so after a round trip a null name comes back as
        // "".
        if (!(reportConfig.name == null || reportConfig.name.equals(""))) {
            JsonUtils.putValue(json, StringHelper.getString(""), reportConfig.name);
        }
        if (reportConfig.startTime != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), reportConfig.startTime);
        }
        if (reportConfig.endTime != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), reportConfig.endTime);
        }
        if (reportConfig.duration != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), reportConfig.duration);
        }
        if (!(reportConfig.extra == null || reportConfig.extra.equals(""))) {
            JsonUtils.putValue(json, StringHelper.getString(""), reportConfig.extra);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseJson((ReportConfig) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((ReportConfig) jsonModel, json);
    }
}
