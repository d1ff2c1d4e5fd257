/*
 * Converts the d type to and from JSON: the static a reads two strings and two flags, the static b
 * writes only values that are non-empty or true, and the overrides cast a JsonModel and delegate
 * to these.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;

import org.json.JSONObject;

import app.download.core.StringHelper;

// Reads and writes block monitor info fields from and to JSON.
public final class cb implements JsonConverter {
    public static void a(com.kwad.sdk.crash.online.monitor.block.d blockInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        blockInfo.aNj = jSONObject.optString(StringHelper.getString(""));
        // optString renders a JSON null as the text "null", which is stored as an empty string
        // that b then leaves out.
        if (JSONObject.NULL.toString().equals(blockInfo.aNj)) {
            blockInfo.aNj = "";
        }
        blockInfo.errorMsg = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(blockInfo.errorMsg)) {
            blockInfo.errorMsg = "";
        }
        // Missing or non-boolean values read as false, matching b, which writes these flags only
        // when true.
        blockInfo.aNk = jSONObject.optBoolean(StringHelper.getString(""));
        blockInfo.aNl = jSONObject.optBoolean(StringHelper.getString(""));
    }

    /**
     * A null target gets a new object; a non-null target is used as is and returned, so the caller
     * gets back the same instance with its earlier keys.
     */
    public static JSONObject b(com.kwad.sdk.crash.online.monitor.block.d blockInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = blockInfo.aNj;
        if (str != null && !str.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringHelper.getString(""), blockInfo.aNj);
        }
        String errorMsg = blockInfo.errorMsg;
        if (errorMsg != null && !errorMsg.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringHelper.getString(""), blockInfo.errorMsg);
        }
        if (blockInfo.aNk) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringHelper.getString(""), blockInfo.aNk);
        }
        if (blockInfo.aNl) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringHelper.getString(""), blockInfo.aNl);
        }
        return jSONObject;
    }

    @Override
    public final void a(JsonModel jsonModel, JSONObject jSONObject) {
        a((com.kwad.sdk.crash.online.monitor.block.d) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject b(JsonModel jsonModel, JSONObject jSONObject) {
        return b((com.kwad.sdk.crash.online.monitor.block.d) jsonModel, jSONObject);
    }
}
