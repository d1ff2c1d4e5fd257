/*
 * Maps three splash style switches, disableShake, disableRotate and disableSlide, between a
 * StatusInfo.SplashStyleControl and a JSONObject. Parsing goes through the static a and writing
 * through the static b. The overrides cast the generic model to reach them.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.request.model.StatusInfo;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class kl implements JsonConverter {
    public static void a(StatusInfo.SplashStyleControl json, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optBoolean gives false for a missing key or for a value it cannot read as a boolean, so
        // absent switches stay off.
        json.disableShake = jsonObject.optBoolean(StringHelper.getString(""));
        json.disableRotate = jsonObject.optBoolean(StringHelper.getString(""));
        json.disableSlide = jsonObject.optBoolean(StringHelper.getString(""));
    }

    public static JSONObject b(StatusInfo.SplashStyleControl json, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Only true flags are written. An all-false control yields {}, which parses back to all
        // false.
        if (json.disableShake) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringHelper.getString(""), json.disableShake);
        }
        if (json.disableRotate) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringHelper.getString(""), json.disableRotate);
        }
        if (json.disableSlide) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringHelper.getString(""), json.disableSlide);
        }
        return jsonObject;
    }

    @Override
    public final void a(JsonModel model, JSONObject jsonObject) {
        a((StatusInfo.SplashStyleControl) model, jsonObject);
    }

    @Override
    public final JSONObject b(JsonModel model, JSONObject jsonObject) {
        return b((StatusInfo.SplashStyleControl) model, jsonObject);
    }
}
