/*
 * Reads and writes the single visibility int of a jshandler bg.a_2 model through a JSONObject, and
 * the overrides cast a JsonModel to that type and forward to the static a and b.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class fl implements JsonConverter {
    public static void a(com.kwad.components.core.webview.jshandler.bg.a_2 visibilityParams, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A missing or unconvertible value sets visibility to 0.
        visibilityParams.visibility = jsonObject.optInt(StringHelper.getString(""));
    }

    public static JSONObject b(com.kwad.components.core.webview.jshandler.bg.a_2 visibilityParams, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        int visibility = visibilityParams.visibility;
        // 0 is left out; a later read of the missing key gives 0 again, so the value survives the
        // round trip.
        if (visibility != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringHelper.getString(""), visibility);
        }
        return jsonObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void a(JsonModel jsonModel, JSONObject jsonObject) {
        a((com.kwad.components.core.webview.jshandler.bg.a_2) jsonModel, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject b(JsonModel jsonModel, JSONObject jsonObject) {
        return b((com.kwad.components.core.webview.jshandler.bg.a_2) jsonModel, jsonObject);
    }
}
