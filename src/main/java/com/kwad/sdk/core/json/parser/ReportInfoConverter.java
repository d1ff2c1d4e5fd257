/*
 * Maps a ReportInfo's int status and three strings to and from a JSONObject. parseJson sets every
 * field, using 0 or an empty string for missing keys and clearing JSON null text to empty. toJson
 * writes only a non-zero status and non-empty strings, into the given object or a new one. The
 * JsonModel overloads cast to ReportInfo and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.task.ReportInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class ReportInfoConverter implements JsonConverter {
    public static void parseJson(ReportInfo reportInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optInt gives 0 for a missing or non-numeric status, the same value that toJson leaves
        // out.
        reportInfo.status = jSONObject.optInt(StringHelper.getString(""));
        reportInfo.url = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(reportInfo.url)) {
            reportInfo.url = "";
        }
        reportInfo.message = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(reportInfo.message)) {
            reportInfo.message = "";
        }
        reportInfo.extraInfo = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(reportInfo.extraInfo)) {
            reportInfo.extraInfo = "";
        }
    }

    public static JSONObject toJson(ReportInfo reportInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (reportInfo.status != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), reportInfo.status);
        }
        // Each string is skipped when null or empty. A report whose url is "" yields no key for
        // it, and parsing that output back gives "" again.
        if (reportInfo.url != null && !reportInfo.url.equals("")) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), reportInfo.url);
        }
        if (reportInfo.message != null && !reportInfo.message.equals("")) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), reportInfo.message);
        }
        if (reportInfo.extraInfo != null && !reportInfo.extraInfo.equals("")) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), reportInfo.extraInfo);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseJson((ReportInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((ReportInfo) jsonModel, jSONObject);
    }
}
