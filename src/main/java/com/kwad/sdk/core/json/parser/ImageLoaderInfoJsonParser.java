/*
 * Maps the three int counters of an ImageLoaderInfo (totalCount, failedCount, successCount) and
 * its double duration to and from JSON. Reading uses the opt getters with no explicit defaults,
 * and writing skips any value equal to zero. parseJson and toJson forward to these static methods
 * after a cast.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.imageloader.ImageLoaderInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class ImageLoaderInfoJsonParser implements JsonConverter {
    public static void loadFromJson(ImageLoaderInfo imageLoaderInfo, JSONObject jSONObject) {
        // A null object leaves all four fields as they were.
        if (jSONObject == null) {
            return;
        }
        imageLoaderInfo.totalCount = jSONObject.optInt(StringHelper.getString(""));
        imageLoaderInfo.failedCount = jSONObject.optInt(StringHelper.getString(""));
        imageLoaderInfo.successCount = jSONObject.optInt(StringHelper.getString(""));
        // optDouble returns NaN, not 0, when the key is absent or not numeric, so a missing
        // duration is stored as NaN while the missing counters become 0.
        imageLoaderInfo.duration = jSONObject.optDouble(StringHelper.getString(""));
    }

    public static JSONObject saveToJson(ImageLoaderInfo imageLoaderInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (imageLoaderInfo.totalCount != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), imageLoaderInfo.totalCount);
        }
        if (imageLoaderInfo.failedCount != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), imageLoaderInfo.failedCount);
        }
        if (imageLoaderInfo.successCount != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), imageLoaderInfo.successCount);
        }
        // NaN compares unequal to 0.0, so a NaN duration read from a missing key passes this check
        // and is handed to putValue; only an exact 0.0 is skipped.
        if (imageLoaderInfo.duration != 0.0d) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), imageLoaderInfo.duration);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        loadFromJson((ImageLoaderInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return saveToJson((ImageLoaderInfo) model, jSONObject);
    }
}
