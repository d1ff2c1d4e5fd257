/*
 * Maps an AdLogInfo event record to and from a flat JSONObject, with the nested AdTemplate and
 * AdLogDetail handled by their own model methods. The interface overrides cast the generic model
 * and forward to static overloads. Reading overwrites each listed field of the given instance,
 * using the org.json defaults of 0, empty string or NaN for absent keys, and turns the literal
 * text "null" into an empty string. Writing leaves out zero numbers and null or empty strings, so
 * those fields come back as their defaults on the next read, while the nested models and extraJson
 * are always handed to the writer.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.adlog.model.AdLogDetail;
import com.kwad.sdk.core.adlog.info.AdLogInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * Holds no state, so one instance can serve any number of records, and the static overloads need
 * no instance at all.
 */
public final class AdLogInfoJsonParser implements JsonConverter {

    /**
     * Throws ClassCastException when the model is not an AdLogInfo.
     */
    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((AdLogInfo) jsonModel, jSONObject);
    }

    /**
     * Same cast as fromJson; the returned object is whatever the static overload returns.
     */
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdLogInfo) jsonModel, jSONObject);
    }

    public static void fromJson(AdLogInfo adLogInfo, JSONObject jSONObject) {
        // A null source returns before any field is touched, so the record keeps its previous
        // contents, including its old adTemplate and detail.
        if (jSONObject == null) {
            return;
        }
        // A fresh AdTemplate replaces any earlier one on every read, so values from a previous
        // parse never carry over; optJSONObject yields null when the key is missing or not an
        // object, and that null is passed straight to parseJson.
        adLogInfo.adTemplate = new AdTemplate();
        adLogInfo.adTemplate.parseJson(jSONObject.optJSONObject(StringHelper.getString("")));
        // Kept as the nested JSONObject taken from the source, or null when the key is missing or
        // does not hold an object.
        adLogInfo.extraJson = jSONObject.optJSONObject(StringHelper.getString(""));
        // optInt gives 0 when the key is missing or cannot be coerced, so a missing key and an
        // explicit 0 look the same after reading; a numeric string such as "7" is coerced to 7.
        adLogInfo.position = jSONObject.optInt(StringHelper.getString(""));
        adLogInfo.pageType = jSONObject.optInt(StringHelper.getString(""));
        adLogInfo.photoType = jSONObject.optInt(StringHelper.getString(""));
        adLogInfo.errorCode = jSONObject.optInt(StringHelper.getString(""));
        adLogInfo.bizType = jSONObject.optInt(StringHelper.getString(""));
        adLogInfo.sourceType = jSONObject.optInt(StringHelper.getString(""));
        // optString returns an empty string for a missing key.
        adLogInfo.requestId = jSONObject.optString(StringHelper.getString(""));
        // A key holding JSON null makes optString return the text "null"; this check blanks it, so
        // a null value reads as "" rather than "null". A real string value "null" is blanked the
        // same way, and every string field below repeats this pattern.
        if (JSONObject.NULL.toString().equals(adLogInfo.requestId)) {
            adLogInfo.requestId = "";
        }
        // optLong falls back to 0, which toJson also treats as not set, so an absent timestamp
        // stays absent across a write and a re-read.
        adLogInfo.timestamp = jSONObject.optLong(StringHelper.getString(""));
        adLogInfo.retryCount = jSONObject.optInt(StringHelper.getString(""));
        adLogInfo.costTime = jSONObject.optLong(StringHelper.getString(""));
        adLogInfo.adnType = jSONObject.optInt(StringHelper.getString(""));
        adLogInfo.adnName = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(adLogInfo.adnName)) {
            adLogInfo.adnName = "";
        }
        adLogInfo.adnPlacement = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(adLogInfo.adnPlacement)) {
            adLogInfo.adnPlacement = "";
        }
        adLogInfo.adnSlotId = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(adLogInfo.adnSlotId)) {
            adLogInfo.adnSlotId = "";
        }
        adLogInfo.adnPlatform = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(adLogInfo.adnPlatform)) {
            adLogInfo.adnPlatform = "";
        }
        // Read with optInt, so a fractional number in the source is truncated by the coercion, for
        // example 3.7 becomes 3.
        adLogInfo.adnPrice = jSONObject.optInt(StringHelper.getString(""));
        adLogInfo.adnBidType = jSONObject.optInt(StringHelper.getString(""));
        adLogInfo.adnMaterialType = jSONObject.optInt(StringHelper.getString(""));
        adLogInfo.adnMaterialUrl = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(adLogInfo.adnMaterialUrl)) {
            adLogInfo.adnMaterialUrl = "";
        }
        adLogInfo.materialWidth = jSONObject.optInt(StringHelper.getString(""));
        adLogInfo.materialHeight = jSONObject.optInt(StringHelper.getString(""));
        adLogInfo.materialMd5 = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(adLogInfo.materialMd5)) {
            adLogInfo.materialMd5 = "";
        }
        adLogInfo.materialSize = jSONObject.optInt(StringHelper.getString(""));
        adLogInfo.materialFormat = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(adLogInfo.materialFormat)) {
            adLogInfo.materialFormat = "";
        }
        adLogInfo.adFormat = jSONObject.optInt(StringHelper.getString(""));
        adLogInfo.downloadSource = jSONObject.optInt(StringHelper.getString(""));
        adLogInfo.downloadType = jSONObject.optInt(StringHelper.getString(""));
        adLogInfo.packageName = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(adLogInfo.packageName)) {
            adLogInfo.packageName = "";
        }
        adLogInfo.appVersion = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(adLogInfo.appVersion)) {
            adLogInfo.appVersion = "";
        }
        adLogInfo.appVersionCode = jSONObject.optInt(StringHelper.getString(""));
        adLogInfo.appSize = jSONObject.optInt(StringHelper.getString(""));
        adLogInfo.appDescription = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(adLogInfo.appDescription)) {
            adLogInfo.appDescription = "";
        }
        adLogInfo.appIconUrl = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(adLogInfo.appIconUrl)) {
            adLogInfo.appIconUrl = "";
        }
        // Missing download keys give 0 for both the int and the long fields, which are exactly the
        // values toJson leaves out.
        adLogInfo.downloadStep = jSONObject.optInt(StringHelper.getString(""));
        adLogInfo.downloadResult = jSONObject.optInt(StringHelper.getString(""));
        adLogInfo.downloadStartTime = jSONObject.optLong(StringHelper.getString(""));
        adLogInfo.downloadEndTime = jSONObject.optLong(StringHelper.getString(""));
        adLogInfo.downloadDuration = jSONObject.optLong(StringHelper.getString(""));
        adLogInfo.installStatus = jSONObject.optInt(StringHelper.getString(""));
        adLogInfo.installResult = jSONObject.optInt(StringHelper.getString(""));
        adLogInfo.downloadStatus = jSONObject.optInt(StringHelper.getString(""));
        adLogInfo.retryTimes = jSONObject.optInt(StringHelper.getString(""));
        // As with adTemplate, a new AdLogDetail is created on each read and given the nested
        // object, which may be null.
        adLogInfo.detail = new AdLogDetail();
        adLogInfo.detail.parseJson(jSONObject.optJSONObject(StringHelper.getString("")));
        adLogInfo.networkType = jSONObject.optInt(StringHelper.getString(""));
        adLogInfo.loadTime = jSONObject.optLong(StringHelper.getString(""));
        adLogInfo.viewCount = jSONObject.optInt(StringHelper.getString(""));
        adLogInfo.clickCount = jSONObject.optInt(StringHelper.getString(""));
        adLogInfo.closeType = jSONObject.optInt(StringHelper.getString(""));
        // optDouble falls back to NaN, not 0, when the key is missing or not numeric, so a missing
        // ratio reads as NaN.
        adLogInfo.ratio = jSONObject.optDouble(StringHelper.getString(""));
        adLogInfo.errorMessage = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(adLogInfo.errorMessage)) {
            adLogInfo.errorMessage = "";
        }
        adLogInfo.cacheHit = jSONObject.optInt(StringHelper.getString(""));
        adLogInfo.preloadState = jSONObject.optInt(StringHelper.getString(""));
        adLogInfo.adxResult = jSONObject.optInt(StringHelper.getString(""));
        adLogInfo.bidResult = jSONObject.optInt(StringHelper.getString(""));
        adLogInfo.bidCount = jSONObject.optInt(StringHelper.getString(""));
        adLogInfo.rankPosition = jSONObject.optInt(StringHelper.getString(""));
        adLogInfo.exposureType = jSONObject.optInt(StringHelper.getString(""));
        adLogInfo.extraFlag = jSONObject.optInt(StringHelper.getString(""));
        // Last field read; the order here matches the order of the keys written by toJson.
        adLogInfo.traceId = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(adLogInfo.traceId)) {
            adLogInfo.traceId = "";
        }
    }

    /**
     * Writes into the caller's object when one is given, adding or replacing keys and leaving its
     * other keys in place; otherwise it builds a new one.
     */
    public static JSONObject toJson(AdLogInfo adLogInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Written with no null check; what happens with a null model is left to
        // JsonUtils.putModel.
        JsonUtils.putModel(jSONObject, StringHelper.getString(""), adLogInfo.adTemplate);
        // extraJson is likewise passed on every call, even when it is null.
        JsonUtils.putValue(jSONObject, StringHelper.getString(""), adLogInfo.extraJson);
        // Zero means not set for every int and long field: a position of 0 is left out, and
        // reading the result back yields 0 again through the optInt default, so the skip loses
        // nothing.
        if (adLogInfo.position != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adLogInfo.position);
        }
        if (adLogInfo.pageType != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adLogInfo.pageType);
        }
        if (adLogInfo.photoType != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adLogInfo.photoType);
        }
        if (adLogInfo.errorCode != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adLogInfo.errorCode);
        }
        if (adLogInfo.bizType != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adLogInfo.bizType);
        }
        if (adLogInfo.sourceType != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adLogInfo.sourceType);
        }
        // Strings are skipped when null or empty; both read back as "" because optString defaults
        // to the empty string, so a null requestId becomes "" after a round trip.
        if (adLogInfo.requestId != null && !adLogInfo.requestId.equals("")) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adLogInfo.requestId);
        }
        if (adLogInfo.timestamp != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adLogInfo.timestamp);
        }
        if (adLogInfo.retryCount != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adLogInfo.retryCount);
        }
        if (adLogInfo.costTime != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adLogInfo.costTime);
        }
        if (adLogInfo.adnType != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adLogInfo.adnType);
        }
        if (adLogInfo.adnName != null && !adLogInfo.adnName.equals("")) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adLogInfo.adnName);
        }
        if (adLogInfo.adnPlacement != null && !adLogInfo.adnPlacement.equals("")) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adLogInfo.adnPlacement);
        }
        if (adLogInfo.adnSlotId != null && !adLogInfo.adnSlotId.equals("")) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adLogInfo.adnSlotId);
        }
        if (adLogInfo.adnPlatform != null && !adLogInfo.adnPlatform.equals("")) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adLogInfo.adnPlatform);
        }
        // The price follows the same zero-skip rule, so a real price of 0 is left out and reads
        // back as 0.
        if (adLogInfo.adnPrice != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adLogInfo.adnPrice);
        }
        if (adLogInfo.adnBidType != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adLogInfo.adnBidType);
        }
        if (adLogInfo.adnMaterialType != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adLogInfo.adnMaterialType);
        }
        if (adLogInfo.adnMaterialUrl != null && !adLogInfo.adnMaterialUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adLogInfo.adnMaterialUrl);
        }
        // Width and height are skipped one by one, so a record with only one known dimension
        // writes just that key.
        if (adLogInfo.materialWidth != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adLogInfo.materialWidth);
        }
        if (adLogInfo.materialHeight != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adLogInfo.materialHeight);
        }
        if (adLogInfo.materialMd5 != null && !adLogInfo.materialMd5.equals("")) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adLogInfo.materialMd5);
        }
        if (adLogInfo.materialSize != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adLogInfo.materialSize);
        }
        if (adLogInfo.materialFormat != null && !adLogInfo.materialFormat.equals("")) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adLogInfo.materialFormat);
        }
        if (adLogInfo.adFormat != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adLogInfo.adFormat);
        }
        if (adLogInfo.downloadSource != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adLogInfo.downloadSource);
        }
        if (adLogInfo.downloadType != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adLogInfo.downloadType);
        }
        if (adLogInfo.packageName != null && !adLogInfo.packageName.equals("")) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adLogInfo.packageName);
        }
        if (adLogInfo.appVersion != null && !adLogInfo.appVersion.equals("")) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adLogInfo.appVersion);
        }
        // The version code is an int, kept apart from the appVersion string above; each is skipped
        // by its own rule.
        if (adLogInfo.appVersionCode != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adLogInfo.appVersionCode);
        }
        if (adLogInfo.appSize != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adLogInfo.appSize);
        }
        if (adLogInfo.appDescription != null && !adLogInfo.appDescription.equals("")) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adLogInfo.appDescription);
        }
        if (adLogInfo.appIconUrl != null && !adLogInfo.appIconUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adLogInfo.appIconUrl);
        }
        if (adLogInfo.downloadStep != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adLogInfo.downloadStep);
        }
        if (adLogInfo.downloadResult != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adLogInfo.downloadResult);
        }
        // These long times are compared with the int literal 0 after widening, so only an exact 0
        // is skipped.
        if (adLogInfo.downloadStartTime != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adLogInfo.downloadStartTime);
        }
        if (adLogInfo.downloadEndTime != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adLogInfo.downloadEndTime);
        }
        if (adLogInfo.downloadDuration != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adLogInfo.downloadDuration);
        }
        if (adLogInfo.installStatus != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adLogInfo.installStatus);
        }
        if (adLogInfo.installResult != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adLogInfo.installResult);
        }
        if (adLogInfo.downloadStatus != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adLogInfo.downloadStatus);
        }
        if (adLogInfo.retryTimes != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adLogInfo.retryTimes);
        }
        // The detail model is written every time, placed between retryTimes and networkType to
        // match where fromJson reads it.
        JsonUtils.putModel(jSONObject, StringHelper.getString(""), adLogInfo.detail);
        if (adLogInfo.networkType != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adLogInfo.networkType);
        }
        if (adLogInfo.loadTime != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adLogInfo.loadTime);
        }
        if (adLogInfo.viewCount != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adLogInfo.viewCount);
        }
        if (adLogInfo.clickCount != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adLogInfo.clickCount);
        }
        if (adLogInfo.closeType != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adLogInfo.closeType);
        }
        // Only a value equal to 0.0 is skipped; -0.0 also compares equal and is left out.
        if (adLogInfo.ratio != 0.0d) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adLogInfo.ratio);
        }
        if (adLogInfo.errorMessage != null && !adLogInfo.errorMessage.equals("")) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adLogInfo.errorMessage);
        }
        // The counters and flags from here to the end all follow the zero-skip rule.
        if (adLogInfo.cacheHit != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adLogInfo.cacheHit);
        }
        if (adLogInfo.preloadState != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adLogInfo.preloadState);
        }
        if (adLogInfo.adxResult != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adLogInfo.adxResult);
        }
        if (adLogInfo.bidResult != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adLogInfo.bidResult);
        }
        if (adLogInfo.bidCount != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adLogInfo.bidCount);
        }
        if (adLogInfo.rankPosition != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adLogInfo.rankPosition);
        }
        if (adLogInfo.exposureType != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adLogInfo.exposureType);
        }
        if (adLogInfo.extraFlag != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adLogInfo.extraFlag);
        }
        // traceId is the last key written, and it uses the same null-or-empty check as the other
        // strings.
        if (adLogInfo.traceId != null && !adLogInfo.traceId.equals("")) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adLogInfo.traceId);
        }
        // Returns the object that was filled, which is the caller's own instance whenever a
        // non-null one was passed in.
        return jSONObject;
    }
}
