/*
 * Reads and writes the three int stats of an AdBehaviorStats as JSON, with the JsonConverter
 * overrides casting and delegating to the static methods. Zero stats are left out on write, and a
 * missing key reads as 0, so zeros survive a round trip.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.utils.stats.AdBehaviorStats;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class SdkMetaJsonParser implements JsonConverter {
    /**
     * A null object leaves all three stats unchanged; otherwise each one is overwritten, including
     * with 0 when its key is absent.
     */
    public static void parseFields(AdBehaviorStats adBehaviorStats, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        adBehaviorStats.primaryStat = jsonObject.optInt(StringHelper.getString(""));
        adBehaviorStats.secondaryStat = jsonObject.optInt(StringHelper.getString(""));
        adBehaviorStats.tertiaryStat = jsonObject.optInt(StringHelper.getString(""));
    }

    public static JSONObject toJson(AdBehaviorStats adBehaviorStats, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Each stat is checked on its own, so stats 5, 0, 7 produce two entries and the secondary
        // one reads back as 0.
        if (adBehaviorStats.primaryStat != 0) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), adBehaviorStats.primaryStat);
        }
        if (adBehaviorStats.secondaryStat != 0) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), adBehaviorStats.secondaryStat);
        }
        if (adBehaviorStats.tertiaryStat != 0) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), adBehaviorStats.tertiaryStat);
        }
        return jsonObject;
    }

    /**
     * Casting fails with ClassCastException for models of any other type.
     */
    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseFields(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((AdBehaviorStats) jsonModel, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((AdBehaviorStats) jsonModel, jsonObject);
    }
}
