package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.adlog.model.AdLogDetail;
import com.kwad.sdk.core.adlog.info.AdLogInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class AdLogInfoJsonParser implements JsonConverter {

    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((AdLogInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdLogInfo) jsonModel, jSONObject);
    }

    public static void fromJson(AdLogInfo adLogInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        adLogInfo.adTemplate = new AdTemplate();
        adLogInfo.adTemplate.parseJson(jSONObject.optJSONObject(StringHelper.decrypt("")));
        adLogInfo.extraJson = jSONObject.optJSONObject(StringHelper.decrypt(""));
        adLogInfo.position = jSONObject.optInt(StringHelper.decrypt(""));
        adLogInfo.pageType = jSONObject.optInt(StringHelper.decrypt(""));
        adLogInfo.photoType = jSONObject.optInt(StringHelper.decrypt(""));
        adLogInfo.errorCode = jSONObject.optInt(StringHelper.decrypt(""));
        adLogInfo.bizType = jSONObject.optInt(StringHelper.decrypt(""));
        adLogInfo.sourceType = jSONObject.optInt(StringHelper.decrypt(""));
        adLogInfo.requestId = jSONObject.optString(StringHelper.decrypt(""));
        if (JSONObject.NULL.toString().equals(adLogInfo.requestId)) {
            adLogInfo.requestId = "";
        }
        adLogInfo.timestamp = jSONObject.optLong(StringHelper.decrypt(""));
        adLogInfo.retryCount = jSONObject.optInt(StringHelper.decrypt(""));
        adLogInfo.costTime = jSONObject.optLong(StringHelper.decrypt(""));
        adLogInfo.adnType = jSONObject.optInt(StringHelper.decrypt(""));
        adLogInfo.adnName = jSONObject.optString(StringHelper.decrypt(""));
        if (JSONObject.NULL.toString().equals(adLogInfo.adnName)) {
            adLogInfo.adnName = "";
        }
        adLogInfo.adnPlacement = jSONObject.optString(StringHelper.decrypt(""));
        if (JSONObject.NULL.toString().equals(adLogInfo.adnPlacement)) {
            adLogInfo.adnPlacement = "";
        }
        adLogInfo.adnSlotId = jSONObject.optString(StringHelper.decrypt(""));
        if (JSONObject.NULL.toString().equals(adLogInfo.adnSlotId)) {
            adLogInfo.adnSlotId = "";
        }
        adLogInfo.adnPlatform = jSONObject.optString(StringHelper.decrypt(""));
        if (JSONObject.NULL.toString().equals(adLogInfo.adnPlatform)) {
            adLogInfo.adnPlatform = "";
        }
        adLogInfo.adnPrice = jSONObject.optInt(StringHelper.decrypt(""));
        adLogInfo.adnBidType = jSONObject.optInt(StringHelper.decrypt(""));
        adLogInfo.adnMaterialType = jSONObject.optInt(StringHelper.decrypt(""));
        adLogInfo.adnMaterialUrl = jSONObject.optString(StringHelper.decrypt(""));
        if (JSONObject.NULL.toString().equals(adLogInfo.adnMaterialUrl)) {
            adLogInfo.adnMaterialUrl = "";
        }
        adLogInfo.materialWidth = jSONObject.optInt(StringHelper.decrypt(""));
        adLogInfo.materialHeight = jSONObject.optInt(StringHelper.decrypt(""));
        adLogInfo.materialMd5 = jSONObject.optString(StringHelper.decrypt(""));
        if (JSONObject.NULL.toString().equals(adLogInfo.materialMd5)) {
            adLogInfo.materialMd5 = "";
        }
        adLogInfo.materialSize = jSONObject.optInt(StringHelper.decrypt(""));
        adLogInfo.materialFormat = jSONObject.optString(StringHelper.decrypt(""));
        if (JSONObject.NULL.toString().equals(adLogInfo.materialFormat)) {
            adLogInfo.materialFormat = "";
        }
        adLogInfo.adFormat = jSONObject.optInt(StringHelper.decrypt(""));
        adLogInfo.downloadSource = jSONObject.optInt(StringHelper.decrypt(""));
        adLogInfo.downloadType = jSONObject.optInt(StringHelper.decrypt(""));
        adLogInfo.packageName = jSONObject.optString(StringHelper.decrypt(""));
        if (JSONObject.NULL.toString().equals(adLogInfo.packageName)) {
            adLogInfo.packageName = "";
        }
        adLogInfo.appVersion = jSONObject.optString(StringHelper.decrypt(""));
        if (JSONObject.NULL.toString().equals(adLogInfo.appVersion)) {
            adLogInfo.appVersion = "";
        }
        adLogInfo.appVersionCode = jSONObject.optInt(StringHelper.decrypt(""));
        adLogInfo.appSize = jSONObject.optInt(StringHelper.decrypt(""));
        adLogInfo.appDescription = jSONObject.optString(StringHelper.decrypt(""));
        if (JSONObject.NULL.toString().equals(adLogInfo.appDescription)) {
            adLogInfo.appDescription = "";
        }
        adLogInfo.appIconUrl = jSONObject.optString(StringHelper.decrypt(""));
        if (JSONObject.NULL.toString().equals(adLogInfo.appIconUrl)) {
            adLogInfo.appIconUrl = "";
        }
        adLogInfo.downloadStep = jSONObject.optInt(StringHelper.decrypt(""));
        adLogInfo.downloadResult = jSONObject.optInt(StringHelper.decrypt(""));
        adLogInfo.downloadStartTime = jSONObject.optLong(StringHelper.decrypt(""));
        adLogInfo.downloadEndTime = jSONObject.optLong(StringHelper.decrypt(""));
        adLogInfo.downloadDuration = jSONObject.optLong(StringHelper.decrypt(""));
        adLogInfo.installStatus = jSONObject.optInt(StringHelper.decrypt(""));
        adLogInfo.installResult = jSONObject.optInt(StringHelper.decrypt(""));
        adLogInfo.downloadStatus = jSONObject.optInt(StringHelper.decrypt(""));
        adLogInfo.retryTimes = jSONObject.optInt(StringHelper.decrypt(""));
        adLogInfo.detail = new AdLogDetail();
        adLogInfo.detail.parseJson(jSONObject.optJSONObject(StringHelper.decrypt("")));
        adLogInfo.networkType = jSONObject.optInt(StringHelper.decrypt(""));
        adLogInfo.loadTime = jSONObject.optLong(StringHelper.decrypt(""));
        adLogInfo.viewCount = jSONObject.optInt(StringHelper.decrypt(""));
        adLogInfo.clickCount = jSONObject.optInt(StringHelper.decrypt(""));
        adLogInfo.closeType = jSONObject.optInt(StringHelper.decrypt(""));
        adLogInfo.ratio = jSONObject.optDouble(StringHelper.decrypt(""));
        adLogInfo.errorMessage = jSONObject.optString(StringHelper.decrypt(""));
        if (JSONObject.NULL.toString().equals(adLogInfo.errorMessage)) {
            adLogInfo.errorMessage = "";
        }
        adLogInfo.cacheHit = jSONObject.optInt(StringHelper.decrypt(""));
        adLogInfo.preloadState = jSONObject.optInt(StringHelper.decrypt(""));
        adLogInfo.adxResult = jSONObject.optInt(StringHelper.decrypt(""));
        adLogInfo.bidResult = jSONObject.optInt(StringHelper.decrypt(""));
        adLogInfo.bidCount = jSONObject.optInt(StringHelper.decrypt(""));
        adLogInfo.rankPosition = jSONObject.optInt(StringHelper.decrypt(""));
        adLogInfo.exposureType = jSONObject.optInt(StringHelper.decrypt(""));
        adLogInfo.extraFlag = jSONObject.optInt(StringHelper.decrypt(""));
        adLogInfo.traceId = jSONObject.optString(StringHelper.decrypt(""));
        if (JSONObject.NULL.toString().equals(adLogInfo.traceId)) {
            adLogInfo.traceId = "";
        }
    }

    public static JSONObject toJson(AdLogInfo adLogInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        JsonUtils.putModel(jSONObject, StringHelper.decrypt(""), adLogInfo.adTemplate);
        JsonUtils.putValue(jSONObject, StringHelper.decrypt(""), adLogInfo.extraJson);
        if (adLogInfo.position != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.decrypt(""), adLogInfo.position);
        }
        if (adLogInfo.pageType != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.decrypt(""), adLogInfo.pageType);
        }
        if (adLogInfo.photoType != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.decrypt(""), adLogInfo.photoType);
        }
        if (adLogInfo.errorCode != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.decrypt(""), adLogInfo.errorCode);
        }
        if (adLogInfo.bizType != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.decrypt(""), adLogInfo.bizType);
        }
        if (adLogInfo.sourceType != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.decrypt(""), adLogInfo.sourceType);
        }
        if (adLogInfo.requestId != null && !adLogInfo.requestId.equals("")) {
            JsonUtils.putValue(jSONObject, StringHelper.decrypt(""), adLogInfo.requestId);
        }
        if (adLogInfo.timestamp != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.decrypt(""), adLogInfo.timestamp);
        }
        if (adLogInfo.retryCount != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.decrypt(""), adLogInfo.retryCount);
        }
        if (adLogInfo.costTime != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.decrypt(""), adLogInfo.costTime);
        }
        if (adLogInfo.adnType != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.decrypt(""), adLogInfo.adnType);
        }
        if (adLogInfo.adnName != null && !adLogInfo.adnName.equals("")) {
            JsonUtils.putValue(jSONObject, StringHelper.decrypt(""), adLogInfo.adnName);
        }
        if (adLogInfo.adnPlacement != null && !adLogInfo.adnPlacement.equals("")) {
            JsonUtils.putValue(jSONObject, StringHelper.decrypt(""), adLogInfo.adnPlacement);
        }
        if (adLogInfo.adnSlotId != null && !adLogInfo.adnSlotId.equals("")) {
            JsonUtils.putValue(jSONObject, StringHelper.decrypt(""), adLogInfo.adnSlotId);
        }
        if (adLogInfo.adnPlatform != null && !adLogInfo.adnPlatform.equals("")) {
            JsonUtils.putValue(jSONObject, StringHelper.decrypt(""), adLogInfo.adnPlatform);
        }
        if (adLogInfo.adnPrice != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.decrypt(""), adLogInfo.adnPrice);
        }
        if (adLogInfo.adnBidType != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.decrypt(""), adLogInfo.adnBidType);
        }
        if (adLogInfo.adnMaterialType != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.decrypt(""), adLogInfo.adnMaterialType);
        }
        if (adLogInfo.adnMaterialUrl != null && !adLogInfo.adnMaterialUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringHelper.decrypt(""), adLogInfo.adnMaterialUrl);
        }
        if (adLogInfo.materialWidth != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.decrypt(""), adLogInfo.materialWidth);
        }
        if (adLogInfo.materialHeight != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.decrypt(""), adLogInfo.materialHeight);
        }
        if (adLogInfo.materialMd5 != null && !adLogInfo.materialMd5.equals("")) {
            JsonUtils.putValue(jSONObject, StringHelper.decrypt(""), adLogInfo.materialMd5);
        }
        if (adLogInfo.materialSize != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.decrypt(""), adLogInfo.materialSize);
        }
        if (adLogInfo.materialFormat != null && !adLogInfo.materialFormat.equals("")) {
            JsonUtils.putValue(jSONObject, StringHelper.decrypt(""), adLogInfo.materialFormat);
        }
        if (adLogInfo.adFormat != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.decrypt(""), adLogInfo.adFormat);
        }
        if (adLogInfo.downloadSource != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.decrypt(""), adLogInfo.downloadSource);
        }
        if (adLogInfo.downloadType != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.decrypt(""), adLogInfo.downloadType);
        }
        if (adLogInfo.packageName != null && !adLogInfo.packageName.equals("")) {
            JsonUtils.putValue(jSONObject, StringHelper.decrypt(""), adLogInfo.packageName);
        }
        if (adLogInfo.appVersion != null && !adLogInfo.appVersion.equals("")) {
            JsonUtils.putValue(jSONObject, StringHelper.decrypt(""), adLogInfo.appVersion);
        }
        if (adLogInfo.appVersionCode != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.decrypt(""), adLogInfo.appVersionCode);
        }
        if (adLogInfo.appSize != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.decrypt(""), adLogInfo.appSize);
        }
        if (adLogInfo.appDescription != null && !adLogInfo.appDescription.equals("")) {
            JsonUtils.putValue(jSONObject, StringHelper.decrypt(""), adLogInfo.appDescription);
        }
        if (adLogInfo.appIconUrl != null && !adLogInfo.appIconUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringHelper.decrypt(""), adLogInfo.appIconUrl);
        }
        if (adLogInfo.downloadStep != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.decrypt(""), adLogInfo.downloadStep);
        }
        if (adLogInfo.downloadResult != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.decrypt(""), adLogInfo.downloadResult);
        }
        if (adLogInfo.downloadStartTime != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.decrypt(""), adLogInfo.downloadStartTime);
        }
        if (adLogInfo.downloadEndTime != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.decrypt(""), adLogInfo.downloadEndTime);
        }
        if (adLogInfo.downloadDuration != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.decrypt(""), adLogInfo.downloadDuration);
        }
        if (adLogInfo.installStatus != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.decrypt(""), adLogInfo.installStatus);
        }
        if (adLogInfo.installResult != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.decrypt(""), adLogInfo.installResult);
        }
        if (adLogInfo.downloadStatus != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.decrypt(""), adLogInfo.downloadStatus);
        }
        if (adLogInfo.retryTimes != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.decrypt(""), adLogInfo.retryTimes);
        }
        JsonUtils.putModel(jSONObject, StringHelper.decrypt(""), adLogInfo.detail);
        if (adLogInfo.networkType != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.decrypt(""), adLogInfo.networkType);
        }
        if (adLogInfo.loadTime != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.decrypt(""), adLogInfo.loadTime);
        }
        if (adLogInfo.viewCount != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.decrypt(""), adLogInfo.viewCount);
        }
        if (adLogInfo.clickCount != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.decrypt(""), adLogInfo.clickCount);
        }
        if (adLogInfo.closeType != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.decrypt(""), adLogInfo.closeType);
        }
        if (adLogInfo.ratio != 0.0d) {
            JsonUtils.putValue(jSONObject, StringHelper.decrypt(""), adLogInfo.ratio);
        }
        if (adLogInfo.errorMessage != null && !adLogInfo.errorMessage.equals("")) {
            JsonUtils.putValue(jSONObject, StringHelper.decrypt(""), adLogInfo.errorMessage);
        }
        if (adLogInfo.cacheHit != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.decrypt(""), adLogInfo.cacheHit);
        }
        if (adLogInfo.preloadState != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.decrypt(""), adLogInfo.preloadState);
        }
        if (adLogInfo.adxResult != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.decrypt(""), adLogInfo.adxResult);
        }
        if (adLogInfo.bidResult != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.decrypt(""), adLogInfo.bidResult);
        }
        if (adLogInfo.bidCount != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.decrypt(""), adLogInfo.bidCount);
        }
        if (adLogInfo.rankPosition != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.decrypt(""), adLogInfo.rankPosition);
        }
        if (adLogInfo.exposureType != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.decrypt(""), adLogInfo.exposureType);
        }
        if (adLogInfo.extraFlag != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.decrypt(""), adLogInfo.extraFlag);
        }
        if (adLogInfo.traceId != null && !adLogInfo.traceId.equals("")) {
            JsonUtils.putValue(jSONObject, StringHelper.decrypt(""), adLogInfo.traceId);
        }
        return jSONObject;
    }
}
