/*
 * Converts com.kwad.sdk.i.a_2.a_3, which has one int and two strings, to and from JSON, using keys
 * taken from StringHelper. Reading replaces all three fields, and writing skips zero or empty
 * values and returns the filled object.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class jl implements JsonConverter {
    public static void a(com.kwad.sdk.i.a_2.a_3 info, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt returns 0 for a missing or non-numeric entry, the same value the writer omits.
        info.aQl = json.optInt(StringHelper.getString("C3Q="));
        info.sdkVersion = json.optString(StringHelper.getString("HHE="));
        if (JSONObject.NULL.toString().equals(info.sdkVersion)) {
            info.sdkVersion = "";
        }
        // aLP gets the same folding of "null" to "" as sdkVersion, so a JSON null and a missing
        // key both yield "".
        info.aLP = json.optString(StringHelper.getString("HHdG"));
        if (JSONObject.NULL.toString().equals(info.aLP)) {
            info.aLP = "";
        }
    }

    public static JSONObject b(com.kwad.sdk.i.a_2.a_3 info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int classExists = info.aQl;
        // Only a non-zero aQl is stored, under the same key the reader uses.
        if (classExists != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringHelper.getString("C3Q="), info.aQl);
        }
        String sdkVersion = info.sdkVersion;
        if (sdkVersion != null && !sdkVersion.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringHelper.getString("HHE="), info.sdkVersion);
        }
        String appId = info.aLP;
        if (appId != null && !appId.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringHelper.getString("HHdG"), info.aLP);
        }
        return json;
    }

    @Override
    public final void a(JsonModel model, JSONObject json) {
        a((com.kwad.sdk.i.a_2.a_3) model, json);
    }

    @Override
    public final JSONObject b(JsonModel model, JSONObject json) {
        return b((com.kwad.sdk.i.a_2.a_3) model, json);
    }
}
