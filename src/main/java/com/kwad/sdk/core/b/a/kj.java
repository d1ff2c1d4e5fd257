/*
 * Reads and writes the single skipSecond count of a SplashSkipViewModel to and from a JSONObject.
 * The JsonConverter overrides cast the generic model and delegate to the static a and b.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.components.ad.splashscreen.local.SplashSkipViewModel;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class kj implements JsonConverter {
    /**
     * A null jsonObject leaves the model as it is. A missing key sets skipSecond to 0.
     */
    public static void a(SplashSkipViewModel json, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        json.skipSecond = jsonObject.optInt(StringHelper.getString(""));
    }

    public static JSONObject b(SplashSkipViewModel json, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero is left out, and this still round-trips because a later parse reads the missing key
        // back as 0.
        if (json.skipSecond != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringHelper.getString(""), json.skipSecond);
        }
        return jsonObject;
    }

    @Override
    public final void a(JsonModel model, JSONObject jsonObject) {
        a((SplashSkipViewModel) model, jsonObject);
    }

    @Override
    public final JSONObject b(JsonModel model, JSONObject jsonObject) {
        return b((SplashSkipViewModel) model, jsonObject);
    }
}
