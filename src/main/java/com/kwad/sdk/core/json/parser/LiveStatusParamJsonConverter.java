/*
 * Converts JsLiveStatusHandler.JsLiveStatusParam, two int settings, to and from a JSONObject. The
 * JsonConverter methods cast the JsonModel and delegate to the static helpers. Zero acts as the
 * default on both sides: missing keys parse to 0, and 0 is never written.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.JsLiveStatusHandler.JsLiveStatusParam;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class LiveStatusParamJsonConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseLiveStatusParam((JsLiveStatusParam) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildLiveStatusParamJson((JsLiveStatusParam) jsonModel, json);
    }

    public static void parseLiveStatusParam(JsLiveStatusParam target, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // Each field is read on its own with optInt, so one missing key does not stop the other
        // from being set.
        target.showLiveStatus = jsonObject.optInt(StringHelper.getString("")) ;
        target.showLiveStyle = jsonObject.optInt(StringHelper.getString("")) ;
    }

    public static JSONObject buildLiveStatusParamJson(JsLiveStatusParam object, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A json argument that is passed in keeps any entry it already holds for a field that is
        // zero here, because nothing is removed.
        if (object.showLiveStatus != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringHelper.getString(""), object.showLiveStatus);
        }
        if (object.showLiveStyle != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringHelper.getString(""), object.showLiveStyle);
        }
        return json;
    }
}
