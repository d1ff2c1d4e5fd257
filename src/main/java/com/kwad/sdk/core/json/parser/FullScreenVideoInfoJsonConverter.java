/*
 * Converts AdInfo.FullScreenVideoInfo to and from a JSONObject with one boolean switch. The
 * JsonConverter methods cast the JsonModel and delegate to the static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class FullScreenVideoInfoJsonConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFullScreenVideoInfo((AdInfo.FullScreenVideoInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildFullScreenVideoInfoJson((AdInfo.FullScreenVideoInfo) jsonModel, json);
    }

    public static void parseFullScreenVideoInfo(AdInfo.FullScreenVideoInfo target, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A missing key parses as false, so the switch is on only when the input carries a true
        // value.
        target.fullScreenEndCardSwitch = jsonObject.optBoolean(StringHelper.getString("")) ;
    }

    public static JSONObject buildFullScreenVideoInfoJson(AdInfo.FullScreenVideoInfo object, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Only a true switch is written. A false one leaves the key out, and that parses back to
        // false.
        if (object.fullScreenEndCardSwitch) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringHelper.getString(""), object.fullScreenEndCardSwitch);
        }
        return json;
    }
}
