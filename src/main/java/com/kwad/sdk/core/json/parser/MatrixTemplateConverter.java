/*
 * Maps a matrix template, made of a URL, a version string, a long version code and an MD5 string,
 * to and from a JSON object. Parsing fills each field from a key given by StringHelper, and
 * building writes back only the fields that differ from 0 or "".
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class MatrixTemplateConverter implements JsonConverter {
    
    public static void fillMatrixTemplate(AdMatrixInfo.MatrixTemplate matrixTemplate, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Each string field turns the "null" text that optString can give for a JSON null into "",
        // so a JSON null, a missing key and an empty value all end up as "".
        matrixTemplate.templateUrl = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(matrixTemplate.templateUrl)) {
            matrixTemplate.templateUrl = "";
        }
        matrixTemplate.templateVersion = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(matrixTemplate.templateVersion)) {
            matrixTemplate.templateVersion = "";
        }
        // The version code is read as a long on its own, apart from the version string, and
        // becomes 0 when its key is missing or not numeric.
        matrixTemplate.templateVersionCode = jSONObject.optLong(StringHelper.getString(""));
        matrixTemplate.templateMd5 = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(matrixTemplate.templateMd5)) {
            matrixTemplate.templateMd5 = "";
        }
    }

    public static JSONObject buildMatrixTemplateJson(AdMatrixInfo.MatrixTemplate matrixTemplate, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (matrixTemplate.templateUrl != null && !matrixTemplate.templateUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), matrixTemplate.templateUrl);
        }
        if (matrixTemplate.templateVersion != null && !matrixTemplate.templateVersion.equals("")) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), matrixTemplate.templateVersion);
        }
        // Example: URL set, version "", code 3 and MD5 "" writes only the URL and version code
        // keys.
        if (matrixTemplate.templateVersionCode != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), matrixTemplate.templateVersionCode);
        }
        if (matrixTemplate.templateMd5 != null && !matrixTemplate.templateMd5.equals("")) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), matrixTemplate.templateMd5);
        }
        return jSONObject;
    }

    // 解析接口
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject object) {
        fillMatrixTemplate((AdMatrixInfo.MatrixTemplate) jsonModel, object);
    }

    // 构造接口
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject object) {
        return buildMatrixTemplateJson((AdMatrixInfo.MatrixTemplate) jsonModel, object);
    }

}
