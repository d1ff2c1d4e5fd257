package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;

import org.json.JSONObject;

import app.download.core.StringHelper;

// Reads and writes two integer report fields from and to JSON.
public final class ci implements d_2 {
    public static void a(com.kwad.sdk.core.report.n.a_2 reportExtra, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        reportExtra.aFg = jSONObject.optInt(StringHelper.getString(""));
        reportExtra.aFh = jSONObject.optInt(StringHelper.getString(""));
    }

    public static JSONObject b(com.kwad.sdk.core.report.n.a_2 reportExtra, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int i = reportExtra.aFg;
        if (i != 0) {
            com.kwad.sdk.utils.z.putValue(jSONObject, StringHelper.getString(""), i);
        }
        int i2 = reportExtra.aFh;
        if (i2 != 0) {
            com.kwad.sdk.utils.z.putValue(jSONObject, StringHelper.getString(""), i2);
        }
        return jSONObject;
    }

    @Override
    public final void a(b_2 jsonModel, JSONObject jSONObject) {
        a((com.kwad.sdk.core.report.n.a_2) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jSONObject) {
        return b((com.kwad.sdk.core.report.n.a_2) jsonModel, jSONObject);
    }
}
