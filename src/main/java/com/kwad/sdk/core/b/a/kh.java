package com.kwad.sdk.core.b.a;

import com.kwad.components.core.webview.tachikoma.c.v;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.z;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class kh implements d_2 {
    public static void a(v model, JSONObject json) {
        if (json == null) {
            return;
        }
        model.oh = json.optInt(StringHelper.getString(""));
        model.TE = json.optBoolean(StringHelper.getString(""));
    }

    public static JSONObject b(v model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int oh = model.oh;
        if (oh != 0) {
            z.putValue(json, StringHelper.getString(""), oh);
        }
        boolean te = model.TE;
        if (te) {
            z.putValue(json, StringHelper.getString(""), te);
        }
        return json;
    }

    @Override
    public final void a(b_2 model, JSONObject json) {
        a((v) model, json);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject json) {
        return b((v) model, json);
    }
}
