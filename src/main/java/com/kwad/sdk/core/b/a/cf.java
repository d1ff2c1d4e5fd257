package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;

import org.json.JSONObject;

import app.download.core.StringHelper;

// Reads and writes the single string field of the JS handler parameters from and to JSON.
public final class cf implements d_2 {
    public static void a(com.kwad.components.core.webview.jshandler.a.a_2.a_3 readValueParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        readValueParams.abX = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(readValueParams.abX)) {
            readValueParams.abX = "";
        }
    }

    public static JSONObject b(com.kwad.components.core.webview.jshandler.a.a_2.a_3 readValueParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = readValueParams.abX;
        if (str != null && !str.equals("")) {
            com.kwad.sdk.utils.z.putValue(jSONObject, StringHelper.getString(""), readValueParams.abX);
        }
        return jSONObject;
    }

    @Override
    public final void a(b_2 jsonModel, JSONObject jSONObject) {
        a((com.kwad.components.core.webview.jshandler.a.a_2.a_3) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jSONObject) {
        return b((com.kwad.components.core.webview.jshandler.a.a_2.a_3) jsonModel, jSONObject);
    }
}
