/*
 * Copies the two string fields bbn and bbo of a_2.a_3 to and from a JSONObject. The static a
 * parses and the static b serializes. The overrides cast the generic model and delegate to them.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class kn implements JsonConverter {
    /**
     * A null jsonObject leaves both fields unchanged. A missing key gives "".
     */
    public static void a(com.kwad.sdk.n.l.a_2.a_3 json, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        json.bbn = jsonObject.optString(StringHelper.getString(""));
        // The text "null" that optString returns for a JSON null is cleared to "".
        if (JSONObject.NULL.toString().equals(json.bbn)) {
            json.bbn = "";
        }
        json.bbo = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(json.bbo)) {
            json.bbo = "";
        }
    }

    public static JSONObject b(com.kwad.sdk.n.l.a_2.a_3 json, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Null and empty strings are skipped. A model with both fields empty serializes to {} and
        // reads back as two empty strings.
        if (json.bbn != null && !json.bbn.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringHelper.getString(""), json.bbn);
        }
        if (json.bbo != null && !json.bbo.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringHelper.getString(""), json.bbo);
        }
        return jsonObject;
    }

    @Override
    public final void a(JsonModel model, JSONObject jsonObject) {
        a((com.kwad.sdk.n.l.a_2.a_3) model, jsonObject);
    }

    @Override
    public final JSONObject b(JsonModel model, JSONObject jsonObject) {
        return b((com.kwad.sdk.n.l.a_2.a_3) model, jsonObject);
    }
}
