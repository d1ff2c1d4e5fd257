/*
 * Copies a status, an error code and an error message between a u.b model (under tachikoma.b) and
 * a JSONObject. The static a reads the fields from JSON into the model. The static b writes back
 * only the fields that are not at their default. The two JsonConverter overrides cast the generic
 * JsonModel and delegate to these static methods.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class ki implements JsonConverter {
    /**
     * A null jsonObject returns at once and leaves the model's fields untouched. A missing key
     * falls back to optInt's 0 or optString's empty string.
     */
    public static void a(com.kwad.components.core.webview.tachikoma.b.u.b json, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        json.status = jsonObject.optInt(StringHelper.getString(""));
        json.errorCode = jsonObject.optInt(StringHelper.getString(""));
        json.errorMsg = jsonObject.optString(StringHelper.getString(""));
        // This comparison turns the text "null" into an empty string. A JSON null read through
        // optString and a literal "null" string therefore both end up as "".
        if (JSONObject.NULL.toString().equals(json.errorMsg)) {
            json.errorMsg = "";
        }
    }

    /**
     * Passing null creates a fresh object; otherwise keys are added to the caller's object, which
     * is also returned. Zero ints and a null or empty message are skipped. For example, status 0,
     * errorCode 0 and errorMsg "" give {}, and parsing {} restores the same values.
     */
    public static JSONObject b(com.kwad.components.core.webview.tachikoma.b.u.b json, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (json.status != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringHelper.getString(""), json.status);
        }
        if (json.errorCode != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringHelper.getString(""), json.errorCode);
        }
        if (json.errorMsg != null && !json.errorMsg.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringHelper.getString(""), json.errorMsg);
        }
        return jsonObject;
    }

    @Override
    public final void a(JsonModel model, JSONObject jsonObject) {
        a((com.kwad.components.core.webview.tachikoma.b.u.b) model, jsonObject);
    }

    @Override
    public final JSONObject b(JsonModel model, JSONObject jsonObject) {
        return b((com.kwad.components.core.webview.tachikoma.b.u.b) model, jsonObject);
    }
}
