/*
 * Reads and writes the single long field of an AdMatrixInfo.ComponentTemplateInfo through a
 * JSONObject, under a key from StringHelper.getString. A missing value reads as 0, and a value of
 * 0 is never written, so both sides agree on 0 as the default.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class ComponentTemplateInfoParser
        implements JsonConverter {

    /**
     * A null JSON object leaves pageId unchanged, rather than resetting it to 0.
     */
    public static void fromJson(AdMatrixInfo.ComponentTemplateInfo object, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        object.pageId = jsonObject.optLong(StringHelper.getString(""));
    }

    /**
     * Fills the JSONObject passed in, or a new one when that is null, and returns it.
     */
    public static JSONObject toJson(AdMatrixInfo.ComponentTemplateInfo object, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }

        if (object.pageId != 0) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), object.pageId);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        fromJson((AdMatrixInfo.ComponentTemplateInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJsonObject(JsonModel model, JSONObject jsonObject) {
        return toJson((AdMatrixInfo.ComponentTemplateInfo) model, jsonObject);
    }
}
