/*
 * Converts the single string field acc of com.kwad.components.core.webview.jshandler.a.e.a_2 to
 * and from JSON. A read sets it to "" when the key is missing or holds JSON null, and a write adds
 * it only when it is non-empty.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class jn implements JsonConverter {
    public static void a(com.kwad.components.core.webview.jshandler.a.e.a_2 info, JSONObject json) {
        if (json == null) {
            return;
        }
        info.acc = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(info.acc)) {
            info.acc = "";
        }
    }

    public static JSONObject b(com.kwad.components.core.webview.jshandler.a.e.a_2 info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String data = info.acc;
        // A null or empty acc adds no key, so the returned object is then either the unchanged
        // input or a new empty one.
        if (data != null && !data.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringHelper.getString(""), info.acc);
        }
        return json;
    }

    @Override
    public final void a(JsonModel model, JSONObject json) {
        a((com.kwad.components.core.webview.jshandler.a.e.a_2) model, json);
    }

    @Override
    public final JSONObject b(JsonModel model, JSONObject json) {
        return b((com.kwad.components.core.webview.jshandler.a.e.a_2) model, json);
    }
}
