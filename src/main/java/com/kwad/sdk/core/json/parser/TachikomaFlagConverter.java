/*
 * Reads and writes the single boolean flag of a TachikomaFlagInfo, writing the key only when the
 * flag is true.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaFlagInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class TachikomaFlagConverter implements JsonConverter {
    
    public static void fillTachikomaFlag(TachikomaFlagInfo tachikomaFlagInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optBoolean gives false when the key is missing, so an absent flag and a false flag read
        // the same.
        tachikomaFlagInfo.flag = jSONObject.optBoolean(StringHelper.getString(""));
    }

    public static JSONObject buildTachikomaFlagJson(TachikomaFlagInfo tachikomaFlagInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Example: with flag false nothing is written, so the caller's object is returned
        // unchanged, or a new empty one, and parsing it back gives false again.
        if (tachikomaFlagInfo.flag) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), tachikomaFlagInfo.flag);
        }
        return jSONObject;
    }

    // 解析接口
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject object) {
        // Another model type makes this cast throw ClassCastException.
        fillTachikomaFlag((TachikomaFlagInfo) jsonModel, object);
    }

    // 构造接口
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject object) {
        return buildTachikomaFlagJson((TachikomaFlagInfo) jsonModel, object);
    }
    
}
