package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class kt implements d_2 {
    public static void a(AdMatrixInfo.StyleComponentInfo json, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        json.playCardInfo = new AdMatrixInfo.ComponentTemplateInfo();
        json.playCardInfo.parseJson(jsonObject.optJSONObject(StringHelper.getString("")));
        json.endCardInfo = new AdMatrixInfo.ComponentTemplateInfo();
        json.endCardInfo.parseJson(jsonObject.optJSONObject(StringHelper.getString("")));
        json.styleComponentFlag = jsonObject.optBoolean(StringHelper.getString(""));
    }

    public static JSONObject b(AdMatrixInfo.StyleComponentInfo json, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        com.kwad.sdk.utils.z.a(jsonObject, StringHelper.getString(""), json.playCardInfo);
        com.kwad.sdk.utils.z.a(jsonObject, StringHelper.getString(""), json.endCardInfo);
        if (json.styleComponentFlag) {
            com.kwad.sdk.utils.z.putValue(jsonObject, StringHelper.getString(""), json.styleComponentFlag);
        }
        return jsonObject;
    }

    @Override
    public final void a(b_2 model, JSONObject jsonObject) {
        a((AdMatrixInfo.StyleComponentInfo) model, jsonObject);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject jsonObject) {
        return b((AdMatrixInfo.StyleComponentInfo) model, jsonObject);
    }
}
