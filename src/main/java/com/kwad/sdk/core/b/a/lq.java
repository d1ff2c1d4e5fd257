package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.request.model.g;
import com.kwad.sdk.utils.z;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class lq implements d_2 {
    public static void a(g thirdPartyParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        thirdPartyParams.aGh = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(thirdPartyParams.aGh)) {
            thirdPartyParams.aGh = "";
        }
        thirdPartyParams.aGi = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(thirdPartyParams.aGi)) {
            thirdPartyParams.aGi = "";
        }
        thirdPartyParams.thirdAge = jSONObject.optInt(StringHelper.getString(""));
        thirdPartyParams.thirdGender = jSONObject.optInt(StringHelper.getString(""));
        thirdPartyParams.thirdInterest = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(thirdPartyParams.thirdInterest)) {
            thirdPartyParams.thirdInterest = "";
        }
    }

    public static JSONObject b(g thirdPartyParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (!(thirdPartyParams.aGh == null || thirdPartyParams.aGh.equals(""))) {
            z.putValue(jSONObject, StringHelper.getString(""), thirdPartyParams.aGh);
        }
        if (!(thirdPartyParams.aGi == null || thirdPartyParams.aGi.equals(""))) {
            z.putValue(jSONObject, StringHelper.getString(""), thirdPartyParams.aGi);
        }
        if (thirdPartyParams.thirdAge != 0) {
            z.putValue(jSONObject, StringHelper.getString(""), thirdPartyParams.thirdAge);
        }
        if (thirdPartyParams.thirdGender != 0) {
            z.putValue(jSONObject, StringHelper.getString(""), thirdPartyParams.thirdGender);
        }
        if (!(thirdPartyParams.thirdInterest == null || thirdPartyParams.thirdInterest.equals(""))) {
            z.putValue(jSONObject, StringHelper.getString(""), thirdPartyParams.thirdInterest);
        }
        return jSONObject;
    }

    @Override
    public final void a(b_2 jsonModel, JSONObject jSONObject) {
        a((g) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jSONObject) {
        return b((g) jsonModel, jSONObject);
    }
}
