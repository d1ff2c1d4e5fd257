/*
 * Copies the single int height of the e type between an object and JSON; the overrides cast a
 * JsonModel and delegate to the static reader a and writer b.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;

import org.json.JSONObject;

import app.download.core.StringHelper;

// Reads and writes the height field from and to JSON.
public final class cd implements JsonConverter {
    public static void a(com.kwad.components.core.webview.tachikoma.c.e viewSize, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A missing key reads as 0, and a null source leaves height unchanged.
        viewSize.height = jSONObject.optInt(StringHelper.getString(""));
    }

    public static JSONObject b(com.kwad.components.core.webview.tachikoma.c.e viewSize, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int i = viewSize.height;
        // A height of 0 is not written, since reading the missing key back already yields 0.
        if (i != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringHelper.getString(""), i);
        }
        return jSONObject;
    }

    @Override
    public final void a(JsonModel jsonModel, JSONObject jSONObject) {
        a((com.kwad.components.core.webview.tachikoma.c.e) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject b(JsonModel jsonModel, JSONObject jSONObject) {
        return b((com.kwad.components.core.webview.tachikoma.c.e) jsonModel, jSONObject);
    }
}
