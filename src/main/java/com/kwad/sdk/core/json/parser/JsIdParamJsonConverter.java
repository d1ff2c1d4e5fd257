/*
 * Converts the id string of JsPositionHandler.JsIdParam to and from a JSONObject, using static
 * parse and build helpers behind the JsonConverter methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.JsPositionHandler.JsIdParam;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class JsIdParamJsonConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseJsIdParam((JsIdParam) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildJsIdParamJson((JsIdParam) jsonModel, json);
    }

    public static void parseJsIdParam(JsIdParam target, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        target.id = jsonObject.optString(StringHelper.getString("")) ;
        // The id is never left as the text of JSONObject.NULL. An explicit JSON null becomes an
        // empty string, the same result as a missing key.
        if (JSONObject.NULL.toString().equals(target.id)) {
            target.id = "";
        }
    }

    public static JSONObject buildJsIdParamJson(JsIdParam object, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A null or empty id adds no key, and any entry already in a passed-in object is left as
        // it was.
        if (object.id != null && !object.id.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringHelper.getString(""), object.id);
        }
        return json;
    }
}
