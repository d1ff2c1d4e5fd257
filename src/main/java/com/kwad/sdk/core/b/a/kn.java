package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class kn implements d_2 {
    public static void a(com.kwad.sdk.n.l.a_2.a_3 json, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        json.bbn = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(json.bbn)) {
            json.bbn = "";
        }
        json.bbo = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(json.bbo)) {
            json.bbo = "";
        }
    }

    public static JSONObject b(com.kwad.sdk.n.l.a_2.a_3 json, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (json.bbn != null && !json.bbn.equals("")) {
            com.kwad.sdk.utils.z.putValue(jsonObject, StringHelper.getString(""), json.bbn);
        }
        if (json.bbo != null && !json.bbo.equals("")) {
            com.kwad.sdk.utils.z.putValue(jsonObject, StringHelper.getString(""), json.bbo);
        }
        return jsonObject;
    }

    @Override
    public final void a(b_2 model, JSONObject jsonObject) {
        a((com.kwad.sdk.n.l.a_2.a_3) model, jsonObject);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject jsonObject) {
        return b((com.kwad.sdk.n.l.a_2.a_3) model, jsonObject);
    }
}
