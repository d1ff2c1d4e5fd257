package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.z;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class im implements d_2 {
    public static void a(com.kwad.components.core.webview.tachikoma.c.q tachikomaFlagInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        tachikomaFlagInfo.aey = json.optBoolean(StringHelper.getString(""));
    }

    public static JSONObject b(com.kwad.components.core.webview.tachikoma.c.q tachikomaFlagInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        boolean flag = tachikomaFlagInfo.aey;
        if (flag) {
            z.putValue(json, StringHelper.getString(""), flag);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.d_2
    public final void a(b_2 model, JSONObject json) {
        a((com.kwad.components.core.webview.tachikoma.c.q) model, json);
    }

    @Override // com.kwad.sdk.core.d_2
    public final JSONObject b(b_2 model, JSONObject json) {
        return b((com.kwad.components.core.webview.tachikoma.c.q) model, json);
    }
}
