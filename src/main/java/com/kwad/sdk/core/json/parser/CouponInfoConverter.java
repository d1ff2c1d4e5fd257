/*
 * Maps a CouponInfo's nine string fields to and from a JSONObject. parseJson reads each field with
 * optString and turns the literal text of JSON null into an empty string. toJson writes back only
 * the fields that are neither null nor empty. Because a missing key reads as an empty string and
 * an empty field is never written, parsing toJson's output gives the same field values. The two
 * JsonModel overloads let generic code call either direction by casting the model to CouponInfo.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.CouponInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class CouponInfoConverter implements JsonConverter {
    /**
     * Fills the given coupon in place. A null object returns at once and leaves every field as it
     * was. A present object overwrites all nine fields, so an absent key sets its field to an
     * empty string rather than keeping an old value.
     */
    public static void parseJson(CouponInfo couponInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optString gives an empty string for a missing key and the text of JSON null for a null
        // value. The check below maps that text to an empty string, so a real string value with
        // that same text is also cleared.
        couponInfo.displayName = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(couponInfo.displayName)) {
            couponInfo.displayName = "";
        }
        couponInfo.displayTitle = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(couponInfo.displayTitle)) {
            couponInfo.displayTitle = "";
        }
        couponInfo.displayValue = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(couponInfo.displayValue)) {
            couponInfo.displayValue = "";
        }
        couponInfo.displayBase = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(couponInfo.displayBase)) {
            couponInfo.displayBase = "";
        }
        couponInfo.displayType = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(couponInfo.displayType)) {
            couponInfo.displayType = "";
        }
        couponInfo.displayActionWords = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(couponInfo.displayActionWords)) {
            couponInfo.displayActionWords = "";
        }
        couponInfo.displayDiscount = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(couponInfo.displayDiscount)) {
            couponInfo.displayDiscount = "";
        }
        couponInfo.startFetchTime = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(couponInfo.startFetchTime)) {
            couponInfo.startFetchTime = "";
        }
        couponInfo.endFetchTime = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(couponInfo.endFetchTime)) {
            couponInfo.endFetchTime = "";
        }
    }

    /**
     * Writes into the caller's object when one is passed, so its other keys stay and matching keys
     * are overwritten. With null a new object is made. Either way the same object that was filled
     * is returned.
     */
    public static JSONObject toJson(CouponInfo couponInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Null and empty fields are skipped. For example, a displayName of "" adds no key, which
        // matches parseJson reading a missing key back as "".
        if (couponInfo.displayName != null && !couponInfo.displayName.equals("")) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), couponInfo.displayName);
        }
        if (couponInfo.displayTitle != null && !couponInfo.displayTitle.equals("")) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), couponInfo.displayTitle);
        }
        if (couponInfo.displayValue != null && !couponInfo.displayValue.equals("")) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), couponInfo.displayValue);
        }
        if (couponInfo.displayBase != null && !couponInfo.displayBase.equals("")) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), couponInfo.displayBase);
        }
        if (couponInfo.displayType != null && !couponInfo.displayType.equals("")) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), couponInfo.displayType);
        }
        if (couponInfo.displayActionWords != null && !couponInfo.displayActionWords.equals("")) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), couponInfo.displayActionWords);
        }
        if (couponInfo.displayDiscount != null && !couponInfo.displayDiscount.equals("")) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), couponInfo.displayDiscount);
        }
        if (couponInfo.startFetchTime != null && !couponInfo.startFetchTime.equals("")) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), couponInfo.startFetchTime);
        }
        if (couponInfo.endFetchTime != null && !couponInfo.endFetchTime.equals("")) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), couponInfo.endFetchTime);
        }
        return jSONObject;
    }

    /**
     * Both overloads cast the model, so passing any model that is not a CouponInfo throws
     * ClassCastException before any field is read or written.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseJson((CouponInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((CouponInfo) jsonModel, jSONObject);
    }
}
