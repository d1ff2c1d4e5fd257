/*
 * Converts an ActivityInfo model to and from a JSONObject with two int fields. The JsonConverter
 * methods cast the JsonModel and delegate to the static parse and build helpers, so any other
 * model type fails with ClassCastException. Building skips zero values and parsing reads a missing
 * key as zero, so a zero field round-trips as an absent key.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.contentalliance.coupon.model.ActivityInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class ActivityInfoJsonConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseActivityInfo((ActivityInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildActivityInfoJson((ActivityInfo) jsonModel, json);
    }

    public static void parseActivityInfo(ActivityInfo target, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optInt yields 0 when the key is absent or not numeric, which is the same value building
        // leaves out.
        target.actTypeId = jsonObject.optInt(StringHelper.getString("")) ;
        target.sceneTypeId = jsonObject.optInt(StringHelper.getString("")) ;
    }

    /**
     * A non-null json argument is filled in place and returned, so the caller's object is changed.
     */
    public static JSONObject buildActivityInfoJson(ActivityInfo object, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (object.actTypeId != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringHelper.getString(""), object.actTypeId);
        }
        if (object.sceneTypeId != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringHelper.getString(""), object.sceneTypeId);
        }
        return json;
    }
}
