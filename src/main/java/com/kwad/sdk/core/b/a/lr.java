/*
 * Reads and writes the single integer aeC of x to and from a JSONObject.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.components.core.webview.tachikoma.c.x;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class lr implements JsonConverter {
    public static void a(x tachikomaInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // The fallback Integer is parsed from its string on every call, before the lookup, so a
        // non-numeric string throws NumberFormatException even when the key is present.
        tachikomaInfo.aeC = json.optInt(StringHelper.getString(""), new Integer(StringHelper.getString("")));
    }
    public static JSONObject b(x tachikomaInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        // aeC is written even when it is 0, so a record produced by b never falls back to the
        // default.
        JsonUtils.putValue(json, StringHelper.getString(""), tachikomaInfo.aeC);
        return json;
    }

    @Override
    public final void a(JsonModel jsonModel, JSONObject jSONObject) {
        a((x) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject b(JsonModel jsonModel, JSONObject jSONObject) {
        return b((x) jsonModel, jSONObject);
    }
}
