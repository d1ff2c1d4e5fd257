/*
 * Converts a CommercialStatusInfo to and from JSON. It holds three ints (status, sub-status,
 * request type) and two strings. parseFields uses opt getters, so absent keys become 0 or "", and
 * a JSON null string becomes "". buildJson writes only non-zero ints and non-empty strings, so its
 * output parses back to the same values. The JsonConverter methods cast and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.report.CommercialStatusInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class CommercialStatusParser implements JsonConverter {
    /**
     * A null json is ignored and info keeps its current values.
     */
    public static void parseFields(CommercialStatusInfo info, JSONObject json) {
        if (json == null) {
            return;
        }
        info.status = json.optInt(StringHelper.getString(""));
        info.subStatus = json.optInt(StringHelper.getString(""));
        info.statusMessage = json.optString(StringHelper.getString(""));
        // optString yields "null" for a JSON null, so it is stored as the empty string instead.
        if (JSONObject.NULL.toString().equals(info.statusMessage)) {
            info.statusMessage = "";
        }
        info.extraInfo = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(info.extraInfo)) {
            info.extraInfo = "";
        }
        info.requestType = json.optInt(StringHelper.getString(""));
    }

    /**
     * Example: status 1, subStatus 0 and statusMessage null write only the status key. A null json
     * is replaced by a new object; a supplied one is filled and returned.
     */
    public static JSONObject buildJson(CommercialStatusInfo info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int status = info.status;
        // A status of 0 is left out; parseFields turns the missing key back into 0.
        if (status != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), status);
        }
        int subStatus = info.subStatus;
        if (subStatus != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), subStatus);
        }
        String statusMessage = info.statusMessage;
        if (statusMessage != null && !statusMessage.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), info.statusMessage);
        }
        String extraInfo = info.extraInfo;
        if (extraInfo != null && !extraInfo.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), info.extraInfo);
        }
        int requestType = info.requestType;
        if (requestType != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), requestType);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parse(JsonModel model, JSONObject json) {
        parseFields((CommercialStatusInfo) model, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject build(JsonModel model, JSONObject json) {
        return buildJson((CommercialStatusInfo) model, json);
    }
}
