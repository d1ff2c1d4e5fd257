package com.kwad.sdk.core.b.a;

import com.kwad.components.ad.splashscreen.local.SplashSkipViewModel;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class kj implements d_2 {
    public static void a(SplashSkipViewModel json, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        json.skipSecond = jsonObject.optInt(StringHelper.getString(""));
    }

    public static JSONObject b(SplashSkipViewModel json, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (json.skipSecond != 0) {
            com.kwad.sdk.utils.z.putValue(jsonObject, StringHelper.getString(""), json.skipSecond);
        }
        return jsonObject;
    }

    @Override
    public final void a(b_2 model, JSONObject jsonObject) {
        a((SplashSkipViewModel) model, jsonObject);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject jsonObject) {
        return b((SplashSkipViewModel) model, jsonObject);
    }
}
