/*
 * Converts the single packageName field of v.b (under jshandler) between JSON and the model. The
 * JsonConverter overrides cast the generic model and delegate to the static a and b.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class ko implements JsonConverter {
    /**
     * A missing key gives "". A JSON null gives the text "null" from optString, which the next
     * check turns into "".
     */
    public static void a(com.kwad.components.core.webview.jshandler.v.b json, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        json.packageName = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(json.packageName)) {
            json.packageName = "";
        }
    }

    public static JSONObject b(com.kwad.components.core.webview.jshandler.v.b json, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A null or empty packageName writes nothing, so the returned object may have no keys.
        if (json.packageName != null && !json.packageName.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringHelper.getString(""), json.packageName);
        }
        return jsonObject;
    }

    @Override
    public final void a(JsonModel model, JSONObject jsonObject) {
        a((com.kwad.components.core.webview.jshandler.v.b) model, jsonObject);
    }

    @Override
    public final JSONObject b(JsonModel model, JSONObject jsonObject) {
        return b((com.kwad.components.core.webview.jshandler.v.b) model, jsonObject);
    }
}
