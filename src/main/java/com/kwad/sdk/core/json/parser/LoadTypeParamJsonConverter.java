/*
 * Converts JsLoadTypeHandler.JsLoadTypeParam, a single int, to and from a JSONObject through
 * cast-and-delegate JsonConverter methods and two static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.JsLoadTypeHandler.JsLoadTypeParam;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class LoadTypeParamJsonConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseLoadTypeParam((JsLoadTypeParam) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildLoadTypeParamJson((JsLoadTypeParam) jsonModel, json);
    }

    /**
     * A null json leaves loadType untouched instead of resetting it to 0.
     */
    public static void parseLoadTypeParam(JsLoadTypeParam p, JSONObject json) {
        if (json == null) {
            return;
        }

        p.loadType = json.optInt(StringHelper.getString("")) ;
    }

    public static JSONObject buildLoadTypeParamJson(JsLoadTypeParam p, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        // Only a non-zero loadType is written. For example, loadType 0 with a null json returns an
        // empty new JSONObject.
        if (p.loadType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringHelper.getString(""), p.loadType);
        }

        return json;
    }
}
