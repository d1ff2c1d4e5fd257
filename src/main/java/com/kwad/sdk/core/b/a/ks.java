/*
 * Maps the key and value strings of u.a_2 (under jshandler) to and from a JSONObject. The static a
 * parses and the static b serializes. The JsonConverter overrides cast the generic JsonModel and
 * delegate, so a wrong model type raises ClassCastException.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class ks implements JsonConverter {
    public static void a(com.kwad.components.core.webview.jshandler.u.a_2 json, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // For both key and value, a missing key gives "", and optString's "null" text for a JSON
        // null is cleared to "".
        json.key = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(json.key)) {
            json.key = "";
        }
        json.value = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(json.value)) {
            json.value = "";
        }
    }

    /**
     * A null jsonObject starts a new one; otherwise the given object is filled in place and
     * returned.
     */
    public static JSONObject b(com.kwad.components.core.webview.jshandler.u.a_2 json, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Empty strings are skipped, so a pair with an empty value writes only the key field.
        if (json.key != null && !json.key.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringHelper.getString(""), json.key);
        }
        if (json.value != null && !json.value.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringHelper.getString(""), json.value);
        }
        return jsonObject;
    }

    @Override
    public final void a(JsonModel model, JSONObject jsonObject) {
        a((com.kwad.components.core.webview.jshandler.u.a_2) model, jsonObject);
    }

    @Override
    public final JSONObject b(JsonModel model, JSONObject jsonObject) {
        return b((com.kwad.components.core.webview.jshandler.u.a_2) model, jsonObject);
    }
}
