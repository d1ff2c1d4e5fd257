package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class ko implements d_2 {
    public static void a(com.kwad.components.core.webview.jshandler.v.b json, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        json.packageName = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(json.packageName)) {
            json.packageName = "";
        }
    }

    public static JSONObject b(com.kwad.components.core.webview.jshandler.v.b json, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (json.packageName != null && !json.packageName.equals("")) {
            com.kwad.sdk.utils.z.putValue(jsonObject, StringHelper.getString(""), json.packageName);
        }
        return jsonObject;
    }

    @Override
    public final void a(b_2 model, JSONObject jsonObject) {
        a((com.kwad.components.core.webview.jshandler.v.b) model, jsonObject);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject jsonObject) {
        return b((com.kwad.components.core.webview.jshandler.v.b) model, jsonObject);
    }
}
