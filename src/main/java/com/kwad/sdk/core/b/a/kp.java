/*
 * Carries the name and aUH strings of d (package m.b.a) between a JSONObject and the model. The
 * static a reads and the static b writes. The overrides cast the generic JsonModel to reach them.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class kp implements JsonConverter {
    public static void a(com.kwad.sdk.m.b.a.d json, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        json.name = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(json.name)) {
            json.name = "";
        }
        // aUH follows the same rule as name: a missing key or a JSON null both end as "".
        json.aUH = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(json.aUH)) {
            json.aUH = "";
        }
    }

    /**
     * When jsonObject is given, keys are added to it in place and the same object is returned.
     * Null and empty strings are omitted.
     */
    public static JSONObject b(com.kwad.sdk.m.b.a.d json, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (json.name != null && !json.name.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringHelper.getString(""), json.name);
        }
        if (json.aUH != null && !json.aUH.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringHelper.getString(""), json.aUH);
        }
        return jsonObject;
    }

    @Override
    public final void a(JsonModel model, JSONObject jsonObject) {
        a((com.kwad.sdk.m.b.a.d) model, jsonObject);
    }

    @Override
    public final JSONObject b(JsonModel model, JSONObject jsonObject) {
        return b((com.kwad.sdk.m.b.a.d) model, jsonObject);
    }
}
