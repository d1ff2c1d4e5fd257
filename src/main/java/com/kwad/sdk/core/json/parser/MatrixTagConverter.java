/*
 * Maps a matrix tag, made of an int style id, a type string and a hide flag, to and from JSON,
 * skipping default values when writing.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class MatrixTagConverter implements JsonConverter {
    
    public static void fillMatrixTag(AdMatrixInfo.MatrixTag matrixTag, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A missing or non-numeric style id reads as 0.
        matrixTag.styleId = jSONObject.optInt(StringHelper.getString(""));
        matrixTag.type = jSONObject.optString(StringHelper.getString(""));
        // The "null" text that optString can give for a JSON null becomes "".
        if (JSONObject.NULL.toString().equals(matrixTag.type)) {
            matrixTag.type = "";
        }
        // optBoolean gives false when the key is missing.
        matrixTag.isHide = jSONObject.optBoolean(StringHelper.getString(""));
    }

    public static JSONObject buildMatrixTagJson(AdMatrixInfo.MatrixTag matrixTag, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (matrixTag.styleId != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), matrixTag.styleId);
        }
        if (matrixTag.type != null && !matrixTag.type.equals("")) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), matrixTag.type);
        }
        // Only true is written, since false is the default; a tag that is not hidden adds no key
        // and parses back as false.
        if (matrixTag.isHide) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), matrixTag.isHide);
        }
        return jSONObject;
    }

    // 解析接口
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject object) {
        fillMatrixTag((AdMatrixInfo.MatrixTag) jsonModel, object);
    }

    // 构造接口
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject object) {
        return buildMatrixTagJson((AdMatrixInfo.MatrixTag) jsonModel, object);
    }

}
