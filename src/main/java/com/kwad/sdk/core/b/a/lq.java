/*
 * Converts the third-party parameters in g between their fields and a JSONObject. a reads two
 * strings (aGh and aGi), an age, a gender and an interest string, and b writes back only the
 * fields that differ from 0, null or empty. The interface overrides cast the JsonModel to g and
 * call the static pair.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.request.model.g;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class lq implements JsonConverter {
    /**
     * Missing keys reset the fields to 0 or "", and a JSON null also ends up as "" after the
     * checks below. A null object returns without touching the record.
     */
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
        // thirdAge and thirdGender read as 0 when absent or not numeric, which is the value b
        // skips, so 0 never needs a key.
        thirdPartyParams.thirdAge = jSONObject.optInt(StringHelper.getString(""));
        thirdPartyParams.thirdGender = jSONObject.optInt(StringHelper.getString(""));
        thirdPartyParams.thirdInterest = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(thirdPartyParams.thirdInterest)) {
            thirdPartyParams.thirdInterest = "";
        }
    }

    /**
     * Reuses the caller's object when one is given, so keys left from earlier writes remain for
     * fields that are now at their default.
     */
    public static JSONObject b(g thirdPartyParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (!(thirdPartyParams.aGh == null || thirdPartyParams.aGh.equals(""))) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), thirdPartyParams.aGh);
        }
        if (!(thirdPartyParams.aGi == null || thirdPartyParams.aGi.equals(""))) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), thirdPartyParams.aGi);
        }
        if (thirdPartyParams.thirdAge != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), thirdPartyParams.thirdAge);
        }
        if (thirdPartyParams.thirdGender != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), thirdPartyParams.thirdGender);
        }
        if (!(thirdPartyParams.thirdInterest == null || thirdPartyParams.thirdInterest.equals(""))) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), thirdPartyParams.thirdInterest);
        }
        return jSONObject;
    }

    /**
     * Throws ClassCastException when given a JsonModel that is not a g.
     */
    @Override
    public final void a(JsonModel jsonModel, JSONObject jSONObject) {
        a((g) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject b(JsonModel jsonModel, JSONObject jSONObject) {
        return b((g) jsonModel, jSONObject);
    }
}
