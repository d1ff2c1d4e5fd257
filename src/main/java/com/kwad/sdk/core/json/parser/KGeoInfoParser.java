/*
 * Converts a KGeoInfo's latitude, longitude, range and rate to and from a JSONObject, with keys
 * from StringHelper.getString, and writes only non-zero values.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.kgeo.KGeoInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class KGeoInfoParser implements JsonConverter {
    public static void fromJson(KGeoInfo kGeoInfo, JSONObject jsonObject) {
        if(jsonObject == null) {
            return;
        }
        // Absent coordinates become NaN rather than 0, so a KGeoInfo parsed from an object without
        // them has those NaN values written back by toJson.
        kGeoInfo.latitude = jsonObject.optDouble(StringHelper.getString(""));
        kGeoInfo.longitude = jsonObject.optDouble(StringHelper.getString(""));
        kGeoInfo.range = jsonObject.optInt(StringHelper.getString(""));
        kGeoInfo.rate = jsonObject.optInt(StringHelper.getString(""));
    }

    public static JSONObject toJson(KGeoInfo kGeoInfo, JSONObject jsonObject) {
        if(jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A coordinate of exactly 0.0 is skipped, so a point on the equator or the prime meridian
        // loses that coordinate and reads back as NaN.
        if(kGeoInfo.latitude != 0) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), kGeoInfo.latitude);
        }
        if(kGeoInfo.longitude != 0) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), kGeoInfo.longitude);
        }
        if(kGeoInfo.range != 0) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), kGeoInfo.range);
        }
        if(kGeoInfo.rate != 0) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), kGeoInfo.rate);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        fromJson((KGeoInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJsonObject(JsonModel model, JSONObject jsonObject) {
        return toJson((KGeoInfo) model, jsonObject);
    }
}
