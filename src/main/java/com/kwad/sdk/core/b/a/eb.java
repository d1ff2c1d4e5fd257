/*
 * Copies the single string field aDV of a report j model to and from a JSONObject under one
 * StringHelper key; the interface methods cast and forward to the static a and b.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class eb implements JsonConverter {

    @Override
    public final void a(JsonModel model, JSONObject json) {
        a((com.kwad.sdk.core.report.j)model, json);
    }

    @Override
    public final JSONObject b(JsonModel model, JSONObject json) {
        return b((com.kwad.sdk.core.report.j)model, json);
    }

    public static void a(com.kwad.sdk.core.report.j info, JSONObject json) {
        if (json == null)
            return;
        info.aDV = json.optString(StringHelper.getString("A2hX"));
        if (JSONObject.NULL.toString().equals(info.aDV))
            info.aDV = "";
    }

    public static JSONObject b(com.kwad.sdk.core.report.j info, JSONObject json) {
        JSONObject result = json;
        if (json == null)
            result = new JSONObject();
        if (info.aDV != null && !info.aDV.equals(""))
            com.kwad.sdk.utils.JsonUtils.putValue(result, StringHelper.getString("A2hX"), info.aDV);
        return result;
    }
}
