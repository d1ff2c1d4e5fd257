/*
 * Copies one integer scene code between a TachikomaSceneInfo and a JSONObject, using a key from
 * StringHelper. The static methods do the work, and parseJson and toJson cast and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaSceneInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class TachikomaSceneParser
        implements JsonConverter {
    public static void readJson(TachikomaSceneInfo paramTachikomaSceneInfo, JSONObject paramJSONObject) {
        if (paramJSONObject == null) {
            return;
        }
        paramTachikomaSceneInfo.scene = paramJSONObject.optInt(StringHelper.getString(""));
    }

    public static JSONObject writeJson(TachikomaSceneInfo paramTachikomaSceneInfo, JSONObject paramJSONObject) {
        if (paramJSONObject == null) {
            paramJSONObject = new JSONObject();
        }
        // A scene of 0 is not written because readJson's optInt returns 0 for the missing key. For
        // example, a scene of 0 writes nothing, and reading the object back gives 0 again.
        if (paramTachikomaSceneInfo.scene != 0) {
            JsonUtils.putValue(paramJSONObject, StringHelper.getString(""), paramTachikomaSceneInfo.scene);
        }
        return paramJSONObject;
    }

    @Override
    public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
        readJson((TachikomaSceneInfo) paramJsonModel, paramJSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
        return writeJson((TachikomaSceneInfo) paramJsonModel, paramJSONObject);
    }
}
