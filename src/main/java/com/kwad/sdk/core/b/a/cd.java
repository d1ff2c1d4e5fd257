package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;

import org.json.JSONObject;

import app.download.core.StringHelper;

// Reads and writes the height field from and to JSON.
public final class cd implements d_2 {
    public static void a(com.kwad.components.core.webview.tachikoma.c.e viewSize, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        viewSize.height = jSONObject.optInt(StringHelper.getString(""));
    }

    public static JSONObject b(com.kwad.components.core.webview.tachikoma.c.e viewSize, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int i = viewSize.height;
        if (i != 0) {
            com.kwad.sdk.utils.z.putValue(jSONObject, StringHelper.getString(""), i);
        }
        return jSONObject;
    }

    @Override
    public final void a(b_2 jsonModel, JSONObject jSONObject) {
        a((com.kwad.components.core.webview.tachikoma.c.e) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jSONObject) {
        return b((com.kwad.components.core.webview.tachikoma.c.e) jsonModel, jSONObject);
    }
}
