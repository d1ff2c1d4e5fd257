/*
 * Maps a SplashInfo's single nested AdInteractionInfo to and from a JSONObject. The nested fields
 * are left to that model's parseJson on input and to JsonUtils.putModel on output.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class SplashInfoJsonParser implements JsonConverter {
    public static void readFields(AdMatrixInfo.SplashInfo row, JSONObject node) {
        if (node == null) {
            return;
        }
        // A null node keeps the old interactionInfo. Otherwise a fresh one always replaces it,
        // even when the key is absent, and it receives null if the value is not an object.
        row.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
        row.interactionInfo.parseJson(node.optJSONObject(StringHelper.getString("")));
    }

    public static JSONObject writeFields(AdMatrixInfo.SplashInfo row, JSONObject node) {
        if (node == null) {
            node = new JSONObject();
        }
        JsonUtils.putModel(node, StringHelper.getString(""), row.interactionInfo);
        return node;
    }

    @Override
    public final void parseJson(JsonModel row, JSONObject node) {
        readFields((AdMatrixInfo.SplashInfo) row, node);
    }

    @Override
    public final JSONObject toJson(JsonModel row, JSONObject node) {
        return writeFields((AdMatrixInfo.SplashInfo) row, node);
    }
}
