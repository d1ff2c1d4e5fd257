package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.z;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class io_2 implements d_2 {
    public static void a(com.kwad.components.core.webview.tachikoma.b.h.b visibilityParams, JSONObject json) {
        if (json == null) {
            return;
        }
        visibilityParams.adO = json.optInt(StringHelper.getString(""));
    }

    public static JSONObject b(com.kwad.components.core.webview.tachikoma.b.h.b visibilityParams, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int value = visibilityParams.adO;
        if (value != 0) {
            z.putValue(json, StringHelper.getString(""), value);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.d_2
    public final void a(b_2 model, JSONObject json) {
        a((com.kwad.components.core.webview.tachikoma.b.h.b) model, json);
    }

    @Override // com.kwad.sdk.core.d_2
    public final JSONObject b(b_2 model, JSONObject json) {
        return b((com.kwad.components.core.webview.tachikoma.b.h.b) model, json);
    }
}
