/*
 * Converts an AdProductInfo to and from JSON: six display strings, a list of CouponInfo entries
 * and a nested SpikeInfo. Every string field follows the same pattern, optString then a check that
 * maps the text "null" to "", so no string field is null after fromJson. toJson mirrors this by
 * skipping null or empty strings, while the coupon list and seckill object are written
 * unconditionally. The JsonModel overrides cast and delegate to the static methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.CouponInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.download.core.StringHelper;

public final class AdProductInfoParser implements JsonConverter {
    public static void fromJson(AdProductInfo adProductInfo, JSONObject json) {
        if (json == null) {
            return;
        }

        // optString returns "" for an absent key and "null" for a JSON null, and the next check
        // folds the second case into the first. The same two steps repeat for name, price,
        // originPrice, volume and rating.
        adProductInfo.icon = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(adProductInfo.icon)) {
            adProductInfo.icon = "";
        }
        adProductInfo.name = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(adProductInfo.name)) {
            adProductInfo.name = "";
        }
        adProductInfo.price = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(adProductInfo.price)) {
            adProductInfo.price = "";
        }
        adProductInfo.originPrice = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(adProductInfo.originPrice)) {
            adProductInfo.originPrice = "";
        }
        // A new list is built on every call, so a missing array leaves an empty list and a
        // repeated call does not append to earlier coupons.
        adProductInfo.couponList = new ArrayList<>();
        JSONArray couponListArray = json.optJSONArray(StringHelper.getString(""));
        if (couponListArray != null) {
            for (int i = 0; i < couponListArray.length(); i++) {
                CouponInfo couponListItem = new CouponInfo();
                // A non-object array entry gives parseJson a null and still takes a slot in
                // couponList.
                couponListItem.parseJson(couponListArray.optJSONObject(i));
                adProductInfo.couponList.add(couponListItem);
            }
        }
        adProductInfo.volume = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(adProductInfo.volume)) {
            adProductInfo.volume = "";
        }
        adProductInfo.rating = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(adProductInfo.rating)) {
            adProductInfo.rating = "";
        }
        // A new SpikeInfo is always created, even without the key, so seckillInfo is non-null
        // after fromJson.
        adProductInfo.seckillInfo = new AdProductInfo.SpikeInfo();
        adProductInfo.seckillInfo.parseJson(json.optJSONObject(StringHelper.getString("")));
    }

    public static JSONObject toJson(AdProductInfo adProductInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        // Empty strings are skipped because fromJson reads an absent key back as "", so leaving
        // them out does not change the round trip. The same rule guards each string field below.
        if (adProductInfo.icon != null && !adProductInfo.icon.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), adProductInfo.icon);
        }
        if (adProductInfo.name != null && !adProductInfo.name.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), adProductInfo.name);
        }
        if (adProductInfo.price != null && !adProductInfo.price.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), adProductInfo.price);
        }
        if (adProductInfo.originPrice != null && !adProductInfo.originPrice.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), adProductInfo.originPrice);
        }
        // The list is written even when it is empty. fromJson would read an absent key as an empty
        // list anyway.
        JsonUtils.putValue(json, StringHelper.getString(""), adProductInfo.couponList);
        if (adProductInfo.volume != null && !adProductInfo.volume.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), adProductInfo.volume);
        }
        if (adProductInfo.rating != null && !adProductInfo.rating.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), adProductInfo.rating);
        }
        JsonUtils.putObject(json, StringHelper.getString(""), adProductInfo.seckillInfo);
        return json;
    }

    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((AdProductInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdProductInfo) jsonModel, jSONObject);
    }
}
