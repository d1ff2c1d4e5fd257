/*
 * Maps an AdGlobalConfigInfo to and from a JSONObject: one int, one boolean and three nested
 * models. Each nested model is read by its own parseJson and written through JsonUtils.putModel.
 * The static pair holds the logic, and the overrides cast a JsonModel and delegate to it, so any
 * other model type fails with ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdGlobalConfigInfo;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class AdGlobalConfigInfoParser implements JsonConverter {
    public static void parseJson(AdGlobalConfigInfo adGlobalConfigInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        adGlobalConfigInfo.neoPageType = json.optInt(StringHelper.getString(""));
        // Each nested model is created fresh before parsing, even when its key is absent, and
        // optJSONObject then hands it null. After a parse with a non-null json, these fields are
        // new objects that replace any earlier ones.
        adGlobalConfigInfo.neoScanAggregationSceneInfo = new AdGlobalConfigInfo.NeoScanAggregationSceneInfo();
        adGlobalConfigInfo.neoScanAggregationSceneInfo.parseJson(json.optJSONObject(StringHelper.getString("")));
        adGlobalConfigInfo.cycleAggregationInfo = new AdGlobalConfigInfo.CycleAggregationInfo();
        adGlobalConfigInfo.cycleAggregationInfo.parseJson(json.optJSONObject(StringHelper.getString("")));
        adGlobalConfigInfo.uaidEnable = json.optBoolean(StringHelper.getString(""));
        adGlobalConfigInfo.adVideoPreCacheConfig = new AdVideoPreCacheConfig();
        adGlobalConfigInfo.adVideoPreCacheConfig.parseJson(json.optJSONObject(StringHelper.getString("")));
    }

    /**
     * When json is null a new object is created. Otherwise keys are added to the caller's object,
     * which is returned.
     */
    public static JSONObject toJson(AdGlobalConfigInfo adGlobalConfigInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Defaults (0 and false) are left out, matching optInt and optBoolean, which return those
        // values for a missing key. Nested models are passed to putModel with no check.
        if (adGlobalConfigInfo.neoPageType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringHelper.getString(""), adGlobalConfigInfo.neoPageType);
        }
        com.kwad.sdk.utils.JsonUtils.putModel(json, StringHelper.getString(""), adGlobalConfigInfo.neoScanAggregationSceneInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(json, StringHelper.getString(""), adGlobalConfigInfo.cycleAggregationInfo);
        if (adGlobalConfigInfo.uaidEnable) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringHelper.getString(""), adGlobalConfigInfo.uaidEnable);
        }
        com.kwad.sdk.utils.JsonUtils.putModel(json, StringHelper.getString(""), adGlobalConfigInfo.adVideoPreCacheConfig);
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((AdGlobalConfigInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdGlobalConfigInfo) model, json);
    }
}
