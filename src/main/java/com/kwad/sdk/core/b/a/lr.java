package com.kwad.sdk.core.b.a;

import com.kwad.components.core.webview.tachikoma.c.x;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.z;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class lr implements d_2 {
    public static void a(x tachikomaInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        tachikomaInfo.aeC = json.optInt(StringHelper.getString(""), new Integer(StringHelper.getString("")));
    }
    public static JSONObject b(x tachikomaInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        z.putValue(json, StringHelper.getString(""), tachikomaInfo.aeC);
        return json;
    }

    @Override
    public final void a(b_2 jsonModel, JSONObject jSONObject) {
        a((x) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jSONObject) {
        return b((x) jsonModel, jSONObject);
    }
}
