/*
 * Converts AdInfo.AdTrackInfo, an int type plus a list of URL strings, to and from a JSONObject,
 * with keys taken from StringHelper.getString. parseJson and toJson cast the model and delegate to
 * the two static methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.download.core.StringHelper;

public final class AdTrackInfoJsonConverter implements JsonConverter {
    /**
     * A null object leaves adTrackInfo untouched. Otherwise type resets to 0 when its key is
     * missing, and urls is replaced by a new list that stays empty if the array is absent.
     */
    public static void fillTrackInfoFromJson(AdInfo.AdTrackInfo adTrackInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        adTrackInfo.type = jSONObject.optInt(StringHelper.getString(""));
        adTrackInfo.urls = new ArrayList<String>();
        JSONArray urlsJSONArray = jSONObject.optJSONArray(StringHelper.getString(""));
        if (urlsJSONArray != null) {
            for (int i = 0; i < urlsJSONArray.length(); i ++) {
                // Each entry is cast to String, so an entry of any other type throws
                // ClassCastException. That includes a JSON null, which opt returns as
                // JSONObject.NULL.
                adTrackInfo.urls.add((String) urlsJSONArray.opt(i));
            }
        }
    }

    public static JSONObject trackInfoToJson(AdInfo.AdTrackInfo adTrackInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // type is left out when 0, which a later read turns back into 0. urls is always passed to
        // putValue.
        if (adTrackInfo.type != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adTrackInfo.type);
        }
        JsonUtils.putValue(jSONObject, StringHelper.getString(""), adTrackInfo.urls);
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        AdInfo.AdTrackInfo adTrackInfo = (AdInfo.AdTrackInfo) jsonModel;
        fillTrackInfoFromJson(adTrackInfo, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        AdInfo.AdTrackInfo adTrackInfo = (AdInfo.AdTrackInfo) jsonModel;
        return trackInfoToJson(adTrackInfo, jSONObject);
    }
}
