/*
 * Moves the abX string of the a_3 type between an object and JSON; the overrides cast a JsonModel
 * and call the static reader a or writer b.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;

import org.json.JSONObject;

import app.download.core.StringHelper;

// Reads and writes the single string field of the JS handler parameters from and to JSON.
public final class cf implements JsonConverter {
    public static void a(com.kwad.components.core.webview.jshandler.a.a_2.a_3 readValueParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        readValueParams.abX = jSONObject.optString(StringHelper.getString(""));
        // optString yields the text "null" for a JSON null and an empty string for a missing key,
        // so both cases end up as an empty string.
        if (JSONObject.NULL.toString().equals(readValueParams.abX)) {
            readValueParams.abX = "";
        }
    }

    public static JSONObject b(com.kwad.components.core.webview.jshandler.a.a_2.a_3 readValueParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = readValueParams.abX;
        // Null and empty values are skipped, and the reader turns the missing key back into an
        // empty string.
        if (str != null && !str.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringHelper.getString(""), readValueParams.abX);
        }
        return jSONObject;
    }

    @Override
    public final void a(JsonModel jsonModel, JSONObject jSONObject) {
        a((com.kwad.components.core.webview.jshandler.a.a_2.a_3) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject b(JsonModel jsonModel, JSONObject jSONObject) {
        return b((com.kwad.components.core.webview.jshandler.a.a_2.a_3) jsonModel, jSONObject);
    }
}
