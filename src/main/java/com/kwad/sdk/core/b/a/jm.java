package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class jm implements d_2 {
    public static void a(com.kwad.sdk.i.a_2.b config, JSONObject json) {
        if (json == null) {
            return;
        }
        config.aQm = json.optInt(StringHelper.getString(""));
        config.aQn = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(config.aQn)) {
            config.aQn = "";
        }
        config.aQo = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(config.aQo)) {
            config.aQo = "";
        }
        config.aQp = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(config.aQp)) {
            config.aQp = "";
        }
        config.aQq = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(config.aQq)) {
            config.aQq = "";
        }
        config.aQr = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(config.aQr)) {
            config.aQr = "";
        }
    }

    public static JSONObject b(com.kwad.sdk.i.a_2.b config, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int enabled = config.aQm;
        if (enabled != 0) {
            com.kwad.sdk.utils.z.putValue(json, StringHelper.getString(""), config.aQm);
        }
        String sdkClassName = config.aQn;
        if (sdkClassName != null && !sdkClassName.equals("")) {
            com.kwad.sdk.utils.z.putValue(json, StringHelper.getString(""), config.aQn);
        }
        String probeClassName = config.aQo;
        if (probeClassName != null && !probeClassName.equals("")) {
            com.kwad.sdk.utils.z.putValue(json, StringHelper.getString(""), config.aQo);
        }
        String instanceMethodName = config.aQp;
        if (instanceMethodName != null && !instanceMethodName.equals("")) {
            com.kwad.sdk.utils.z.putValue(json, StringHelper.getString(""), config.aQp);
        }
        String versionMethodName = config.aQq;
        if (versionMethodName != null && !versionMethodName.equals("")) {
            com.kwad.sdk.utils.z.putValue(json, StringHelper.getString(""), config.aQq);
        }
        String appIdMethodName = config.aQr;
        if (appIdMethodName != null && !appIdMethodName.equals("")) {
            com.kwad.sdk.utils.z.putValue(json, StringHelper.getString(""), config.aQr);
        }
        return json;
    }

    @Override
    public final void a(b_2 model, JSONObject json) {
        a((com.kwad.sdk.i.a_2.b) model, json);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject json) {
        return b((com.kwad.sdk.i.a_2.b) model, json);
    }
}
