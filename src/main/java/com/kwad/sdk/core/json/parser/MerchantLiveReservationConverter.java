/*
 * Maps a live reservation model to and from JSON: three strings, a count, two flags, a list of URL
 * strings and a nested play end card model. Parsing fills the scalars from keys given by
 * StringHelper, rebuilds the list from a JSON array and hands the nested object to the play end
 * card's own parseJson. Building writes the scalars only when they are not at their defaults, but
 * always writes the list and the nested model.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.download.core.StringHelper;

public final class MerchantLiveReservationConverter implements JsonConverter {

    public static void fillMerchantLiveReservation(AdMatrixInfo.MerchantLiveReservationInfo merchantLiveReservationInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        merchantLiveReservationInfo.title = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(merchantLiveReservationInfo.title)) {
            merchantLiveReservationInfo.title = "";
        }
        merchantLiveReservationInfo.userHeadUrl = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(merchantLiveReservationInfo.userHeadUrl)) {
            merchantLiveReservationInfo.userHeadUrl = "";
        }
        // A missing or non-numeric count becomes 0.
        merchantLiveReservationInfo.bookUserCount = jSONObject.optInt(StringHelper.getString(""));
        // liveStartTime is kept as text and not parsed as a time; a JSON null becomes "".
        merchantLiveReservationInfo.liveStartTime = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(merchantLiveReservationInfo.liveStartTime)) {
            merchantLiveReservationInfo.liveStartTime = "";
        }
        // Both flags read as false when their keys are missing.
        merchantLiveReservationInfo.displayWeakCard = jSONObject.optBoolean(StringHelper.getString(""));
        // A new empty list replaces the old one on each parse, so a missing or non-array value
        // leaves an empty list rather than null.
        merchantLiveReservationInfo.bookUserUrlList = new ArrayList<String>();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringHelper.getString(""));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                // Each element is cast to String, so an array holding a number or a JSON null
                // makes the cast throw ClassCastException, and the fields after the list are then
                // not read.
                merchantLiveReservationInfo.bookUserUrlList.add((String) optJSONArray.opt(i));
            }
        }
        merchantLiveReservationInfo.displayBookCount = jSONObject.optBoolean(StringHelper.getString(""));
        // The play end card is recreated on each parse and filled from the nested object, which
        // optJSONObject gives as null when it is absent.
        merchantLiveReservationInfo.playEndCard = new AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo();
        merchantLiveReservationInfo.playEndCard.parseJson(jSONObject.optJSONObject(StringHelper.getString("")));
    }

    public static JSONObject buildMerchantLiveReservationJson(AdMatrixInfo.MerchantLiveReservationInfo merchantLiveReservationInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (merchantLiveReservationInfo.title != null && !merchantLiveReservationInfo.title.equals("")) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), merchantLiveReservationInfo.title);
        }
        if (merchantLiveReservationInfo.userHeadUrl != null && !merchantLiveReservationInfo.userHeadUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), merchantLiveReservationInfo.userHeadUrl);
        }
        if (merchantLiveReservationInfo.bookUserCount != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), merchantLiveReservationInfo.bookUserCount);
        }
        if (merchantLiveReservationInfo.liveStartTime != null && !merchantLiveReservationInfo.liveStartTime.equals("")) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), merchantLiveReservationInfo.liveStartTime);
        }
        if (merchantLiveReservationInfo.displayWeakCard) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), merchantLiveReservationInfo.displayWeakCard);
        }
        // Unlike the scalars, the list is written even when it is empty, with no default check.
        JsonUtils.putValue(jSONObject, StringHelper.getString(""), merchantLiveReservationInfo.bookUserUrlList);
        if (merchantLiveReservationInfo.displayBookCount) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), merchantLiveReservationInfo.displayBookCount);
        }
        // The nested card is also written with no default check.
        JsonUtils.putJsonModel(jSONObject, StringHelper.getString(""), merchantLiveReservationInfo.playEndCard);
        return jSONObject;
    }

    // 解析接口
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject object) {
        fillMerchantLiveReservation((AdMatrixInfo.MerchantLiveReservationInfo) jsonModel, object);
    }

    // 构造接口
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject object) {
        return buildMerchantLiveReservationJson((AdMatrixInfo.MerchantLiveReservationInfo) jsonModel, object);
    }

}
