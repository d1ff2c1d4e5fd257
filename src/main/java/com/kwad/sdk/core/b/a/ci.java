/*
 * Copies the two int fields aFg and aFh of the a_2 type between an object and JSON; the overrides
 * cast a JsonModel and delegate to the static reader a and writer b.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;

import org.json.JSONObject;

import app.download.core.StringHelper;

// Reads and writes two integer report fields from and to JSON.
public final class ci implements JsonConverter {
    public static void a(com.kwad.sdk.core.report.n.a_2 reportExtra, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Missing keys read as 0; a null source returns without changing either field.
        reportExtra.aFg = jSONObject.optInt(StringHelper.getString(""));
        reportExtra.aFh = jSONObject.optInt(StringHelper.getString(""));
    }

    public static JSONObject b(com.kwad.sdk.core.report.n.a_2 reportExtra, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int i = reportExtra.aFg;
        // Zero values are omitted: for example, aFg 0 and aFh 5 give one key, and reading that
        // back yields 0 and 5 again.
        if (i != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringHelper.getString(""), i);
        }
        int i2 = reportExtra.aFh;
        if (i2 != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringHelper.getString(""), i2);
        }
        return jSONObject;
    }

    @Override
    public final void a(JsonModel jsonModel, JSONObject jSONObject) {
        a((com.kwad.sdk.core.report.n.a_2) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject b(JsonModel jsonModel, JSONObject jSONObject) {
        return b((com.kwad.sdk.core.report.n.a_2) jsonModel, jSONObject);
    }
}
