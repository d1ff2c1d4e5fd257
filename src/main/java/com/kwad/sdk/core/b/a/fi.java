package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class fi implements d_2 {
    public static void a(com.kwad.components.core.webview.jshandler.ao.b creativeParams, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        creativeParams.creativeId = jsonObject.optLong(StringHelper.getString(""), new Long(StringHelper.getString("")).longValue());
    }

    public static JSONObject b(com.kwad.components.core.webview.jshandler.ao.b creativeParams, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        com.kwad.sdk.utils.z.putValue(jsonObject, StringHelper.getString(""), creativeParams.creativeId);
        return jsonObject;
    }

    @Override // com.kwad.sdk.core.d_2
    public final void a(b_2 jsonModel, JSONObject jsonObject) {
        a((com.kwad.components.core.webview.jshandler.ao.b) jsonModel, jsonObject);
    }

    @Override // com.kwad.sdk.core.d_2
    public final JSONObject b(b_2 jsonModel, JSONObject jsonObject) {
        return b((com.kwad.components.core.webview.jshandler.ao.b) jsonModel, jsonObject);
    }
}
