/*
 * Converts an AdVideoPreCacheConfig to and from JSON. It holds an int cache size, whose fallback
 * is parsed from a string, and a boolean flag.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class AdVideoPreCacheConfigParser implements JsonConverter {
    public static void parseFields(AdVideoPreCacheConfig config, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing or non-numeric value takes the fallback, parsed from the
        // StringHelper.getString result with new Integer. That parse runs on every call, even when
        // the key is present.
        config.adVideoPreCacheSize = json.optInt(StringHelper.getString(""), new Integer(StringHelper.getString("")).intValue());
        config.continueLoadingAll = json.optBoolean(StringHelper.getString(""));
    }

    public static JSONObject buildJson(AdVideoPreCacheConfig config, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Written even when zero. If it were left out, parseFields would substitute its fallback,
        // so a stored 0 would not come back as 0.
        JsonUtils.putValue(json, StringHelper.getString(""), config.adVideoPreCacheSize);
        // Only true is written; a missing key parses back to false.
        if (config.continueLoadingAll) {
            JsonUtils.putValue(json, StringHelper.getString(""), config.continueLoadingAll);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parse(JsonModel model, JSONObject json) {
        parseFields((AdVideoPreCacheConfig) model, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject build(JsonModel model, JSONObject json) {
        return buildJson((AdVideoPreCacheConfig) model, json);
    }
}
