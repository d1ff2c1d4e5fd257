/*
 * Converts an AdMatrixInfo.StyleComponentInfo, which holds two nested ComponentTemplateInfo
 * objects, playCardInfo and endCardInfo, plus styleComponentFlag. The static a parses and the
 * static b serializes. The overrides cast the generic JsonModel and route calls to them.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdMatrixInfo;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class kt implements JsonConverter {
    public static void a(AdMatrixInfo.StyleComponentInfo json, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // Both template objects are replaced by new instances on each parse. This happens even if
        // their keys are missing and parseJson gets null.
        json.playCardInfo = new AdMatrixInfo.ComponentTemplateInfo();
        json.playCardInfo.parseJson(jsonObject.optJSONObject(StringHelper.getString("")));
        json.endCardInfo = new AdMatrixInfo.ComponentTemplateInfo();
        json.endCardInfo.parseJson(jsonObject.optJSONObject(StringHelper.getString("")));
        // optBoolean yields false for a missing key.
        json.styleComponentFlag = jsonObject.optBoolean(StringHelper.getString(""));
    }

    public static JSONObject b(AdMatrixInfo.StyleComponentInfo json, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // The template objects go to putModel unconditionally, while the flag is written only when
        // true. A false flag round-trips through the missing key.
        com.kwad.sdk.utils.JsonUtils.putModel(jsonObject, StringHelper.getString(""), json.playCardInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(jsonObject, StringHelper.getString(""), json.endCardInfo);
        if (json.styleComponentFlag) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringHelper.getString(""), json.styleComponentFlag);
        }
        return jsonObject;
    }

    @Override
    public final void a(JsonModel model, JSONObject jsonObject) {
        a((AdMatrixInfo.StyleComponentInfo) model, jsonObject);
    }

    @Override
    public final JSONObject b(JsonModel model, JSONObject jsonObject) {
        return b((AdMatrixInfo.StyleComponentInfo) model, jsonObject);
    }
}
