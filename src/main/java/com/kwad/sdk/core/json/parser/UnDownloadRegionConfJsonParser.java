/*
 * Converts the three int fields of an AdInfo.UnDownloadRegionConf, materialJumpType, actionBarType
 * and describeBarType, to and from a JSONObject, with keys returned by StringHelper.getString.
 * parseJson reads each with optInt, so a missing key gives 0. toJson writes only non-zero values,
 * so an all-zero config becomes an empty object and parses back unchanged. The JsonModel overrides
 * cast to UnDownloadRegionConf and forward to the static methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class UnDownloadRegionConfJsonParser implements JsonConverter {
    public static void parseJson(AdInfo.UnDownloadRegionConf unDownloadRegionConf, JSONObject json) {
        // A null json leaves all three fields as they were.
        if (json != null) {
            unDownloadRegionConf.materialJumpType = json.optInt(StringHelper.getString(""));
            unDownloadRegionConf.actionBarType = json.optInt(StringHelper.getString(""));
            unDownloadRegionConf.describeBarType = json.optInt(StringHelper.getString(""));
        }
    }

    public static JSONObject toJson(AdInfo.UnDownloadRegionConf unDownloadRegionConf, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // For example, materialJumpType 2 with the other two fields at 0 writes one key; parsing
        // that object gives back 2, 0 and 0.
        if (unDownloadRegionConf.materialJumpType != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), unDownloadRegionConf.materialJumpType);
        }
        if (unDownloadRegionConf.actionBarType != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), unDownloadRegionConf.actionBarType);
        }
        if (unDownloadRegionConf.describeBarType != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), unDownloadRegionConf.describeBarType);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseJson((AdInfo.UnDownloadRegionConf) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((AdInfo.UnDownloadRegionConf) jsonModel, json);
    }
}
