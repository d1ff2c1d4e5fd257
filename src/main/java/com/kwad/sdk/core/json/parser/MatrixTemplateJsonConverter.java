/*
 * Converts a matrix template's id and render type between JSONObject and model. The JsonConverter
 * methods cast the generic model and delegate to the static pair. Parsing maps a JSON null id to
 * empty, and writing leaves out an empty id and a zero render type, both of which read back
 * unchanged.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class MatrixTemplateJsonConverter implements JsonConverter {
    public static void parseMatrixTemplate(AdMatrixInfo.BaseMatrixTemplate matrixTemplate, JSONObject origin) {
        if (origin == null) return;

        matrixTemplate.templateId = origin.optString(StringHelper.getString(""));
        // optString gives the text of JSONObject.NULL for a null value, so the id is reset to
        // empty here.
        if (JSONObject.NULL.toString().equals(matrixTemplate.templateId))
            matrixTemplate.templateId = "";
        matrixTemplate.renderType = origin.optInt(StringHelper.getString(""));
    }

    public static JSONObject writeMatrixTemplate(AdMatrixInfo.BaseMatrixTemplate matrixTemplate, JSONObject json) {
        if (json == null) json = new JSONObject();
        if (matrixTemplate.templateId != null && !matrixTemplate.templateId.equals(""))
            JsonUtils.putValue(json, StringHelper.getString(""), matrixTemplate.templateId);
        if (matrixTemplate.renderType != 0)
            JsonUtils.putValue(json, StringHelper.getString(""), matrixTemplate.renderType);
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseMatrixTemplate((AdMatrixInfo.BaseMatrixTemplate) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeMatrixTemplate((AdMatrixInfo.BaseMatrixTemplate) jsonModel, json);
    }
}
