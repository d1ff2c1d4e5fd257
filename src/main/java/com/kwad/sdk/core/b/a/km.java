/*
 * Moves a splash web monitor record between a SplashWebMonitorInfo and a JSONObject: event,
 * status, url, sceneId, durationMs and timeType. The static a fills the model from JSON. The
 * static b builds JSON from the model and leaves out default values. The JsonConverter overrides
 * cast the generic model and delegate to these static methods.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.components.ad.splashscreen.monitor.SplashWebMonitorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class km implements JsonConverter {
    public static void a(SplashWebMonitorInfo json, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // Each string field turns the text "null" from optString into "". A JSON null therefore
        // never leaves that text in event, url or sceneId.
        json.event = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(json.event)) {
            json.event = "";
        }
        json.status = jsonObject.optInt(StringHelper.getString(""));
        json.url = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(json.url)) {
            json.url = "";
        }
        json.sceneId = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(json.sceneId)) {
            json.sceneId = "";
        }
        // durationMs is read as a long, unlike the int fields, so values beyond the int range are
        // kept. A missing key gives 0.
        json.durationMs = jsonObject.optLong(StringHelper.getString(""));
        json.timeType = jsonObject.optInt(StringHelper.getString(""));
    }

    public static JSONObject b(SplashWebMonitorInfo json, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Each field is written only when it differs from what a missing key parses to, meaning
        // non-empty strings and non-zero numbers. For example, status 0 with durationMs 1500
        // writes only the duration key, and parsing that object restores status 0.
        if (json.event != null && !json.event.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringHelper.getString(""), json.event);
        }
        if (json.status != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringHelper.getString(""), json.status);
        }
        if (json.url != null && !json.url.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringHelper.getString(""), json.url);
        }
        if (json.sceneId != null && !json.sceneId.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringHelper.getString(""), json.sceneId);
        }
        if (json.durationMs != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringHelper.getString(""), json.durationMs);
        }
        if (json.timeType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringHelper.getString(""), json.timeType);
        }
        return jsonObject;
    }

    @Override
    public final void a(JsonModel model, JSONObject jsonObject) {
        a((SplashWebMonitorInfo) model, jsonObject);
    }

    @Override
    public final JSONObject b(JsonModel model, JSONObject jsonObject) {
        return b((SplashWebMonitorInfo) model, jsonObject);
    }
}
