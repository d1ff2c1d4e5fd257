/*
 * Converts AdMatrixInfo.FullScreenInfo, whose only content here is a nested AdInteractionInfo, to
 * and from a JSONObject. The nested model parses itself, so this converter only picks out and
 * places the sub-object.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class FullScreenInfoJsonConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFullScreenInfo((AdMatrixInfo.FullScreenInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildFullScreenInfoJson((AdMatrixInfo.FullScreenInfo) jsonModel, json);
    }

    public static void parseFullScreenInfo(AdMatrixInfo.FullScreenInfo target, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // Every non-null input replaces any existing AdInteractionInfo with a fresh one, even when
        // the nested object is missing and optJSONObject returns null.
        target.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
        target.interactionInfo.parseJson(jsonObject.optJSONObject(StringHelper.getString(""))) ;
    }

    public static JSONObject buildFullScreenInfoJson(AdMatrixInfo.FullScreenInfo object, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Unlike the flat converters, nothing is skipped here: the nested model is always passed
        // to putModel.
        com.kwad.sdk.utils.JsonUtils.putModel(json, StringHelper.getString(""), object.interactionInfo);
        return json;
    }
}
