/*
 * Handles an AdInfo.UnDownloadConf, which nests a single UnDownloadRegionConf under a key returned
 * by StringHelper.getString. parseJson builds a new region object and lets it read the nested JSON
 * object. toJson stores the region through JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class UnDownloadConfJsonParser implements JsonConverter {
    public static void parseJson(AdInfo.UnDownloadConf unDownloadConf, JSONObject json) {
        if (json != null) {
            // A new region object replaces any old one on every parse, even when the nested key is
            // missing.
            unDownloadConf.unDownloadRegionConf = new AdInfo.UnDownloadRegionConf();
            // optJSONObject gives null when the key is absent or not an object, and that null is
            // passed on to the region's parseJson.
            unDownloadConf.unDownloadRegionConf.parseJson(json.optJSONObject(StringHelper.getString("")));
        }
    }

    public static JSONObject toJson(AdInfo.UnDownloadConf unDownloadConf, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        JsonUtils.putModel(json, StringHelper.getString(""), unDownloadConf.unDownloadRegionConf);
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseJson((AdInfo.UnDownloadConf) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((AdInfo.UnDownloadConf) jsonModel, json);
    }
}
