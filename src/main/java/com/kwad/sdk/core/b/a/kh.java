/*
 * Reads and writes the int field oh and the boolean field TE of v. The writer skips 0 and false,
 * which are exactly what optInt and optBoolean return for a missing key.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.components.core.webview.tachikoma.c.v;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class kh implements JsonConverter {
    public static void a(v model, JSONObject json) {
        // A null json leaves both fields unchanged.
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
        // A skipped field reads back as 0 or false, so nothing is lost by leaving it out.
        int oh = model.oh;
        if (oh != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), oh);
        }
        boolean te = model.TE;
        if (te) {
            JsonUtils.putValue(json, StringHelper.getString(""), te);
        }
        return json;
    }

    /**
     * Casts to v and delegates, so another JsonModel type throws ClassCastException.
     */
    @Override
    public final void a(JsonModel model, JSONObject json) {
        a((v) model, json);
    }

    @Override
    public final JSONObject b(JsonModel model, JSONObject json) {
        return b((v) model, json);
    }
}
