/*
 * Converts an AdInfo.AdBaseInfo model to and from an org.json JSONObject, with one key per field,
 * each key obtained from StringHelper.getString. The instance parseJson and toJson satisfy
 * JsonConverter by casting the generic JsonModel and delegating to the static overloads, which
 * hold all the logic. Parsing fills the model in place, and a missing key leaves a field at 0,
 * false, an empty string or a stated fallback. Serialising leaves out most fields that are still
 * at those defaults, so a model parsed from sparse JSON writes back sparse JSON. Nested models and
 * the list are built during parsing and written back through JsonUtils, and mABParams travels as a
 * JSON document encoded in a string.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.ABParams;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * Holds no state, so one instance can convert any number of models; all data lives in the
 * arguments.
 */
public final class AdBaseInfoParser implements JsonConverter {
    /**
     * Entry point for callers that hold only a JsonModel; the cast throws ClassCastException if
     * the model is not an AdBaseInfo.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseJson((AdInfo.AdBaseInfo) jsonModel, json);
    }

    /**
     * Overwrites every listed field of adBaseInfo, so earlier values are replaced by parsed ones,
     * or by defaults when a key is missing. A null json returns at once and leaves the object
     * untouched.
     */
    public static void parseJson(AdInfo.AdBaseInfo adBaseInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optLong and optInt return 0 when the key is missing or its value cannot be read as a
        // number, so a zero field means either "sent as 0" or "not sent"; toJson relies on this
        // when it omits zeros.
        adBaseInfo.creativeId = json.optLong(StringHelper.getString(""));
        adBaseInfo.adSourceType = json.optInt(StringHelper.getString(""));
        adBaseInfo.liveStreamId = json.optString(StringHelper.getString(""));
        // Shared replacement for every string field whose JSON value came through as null.
        String empty = "";
        // optString turns a JSON null into the text "null" (JSONObject.NULL.toString()), and this
        // check maps it back to an empty string. For example, a key holding null yields "" rather
        // than "null". A real string "null" is mapped to empty in the same way, and every
        // optString below follows this pattern.
        if (JSONObject.NULL.toString().equals(adBaseInfo.liveStreamId)) {
            adBaseInfo.liveStreamId = empty;
        }
        adBaseInfo.roiType = json.optInt(StringHelper.getString(""));
        adBaseInfo.liveDisplayWatchingCount = json.optLong(StringHelper.getString(""));
        adBaseInfo.universeLiveType = json.optInt(StringHelper.getString(""));
        adBaseInfo.viewCount = json.optLong(StringHelper.getString(""));
        adBaseInfo.sdkExtraData = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.sdkExtraData)) {
            adBaseInfo.sdkExtraData = empty;
        }
        adBaseInfo.adDescription = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.adDescription)) {
            adBaseInfo.adDescription = empty;
        }
        adBaseInfo.installAppLabel = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.installAppLabel)) {
            adBaseInfo.installAppLabel = empty;
        }
        adBaseInfo.openAppLabel = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.openAppLabel)) {
            adBaseInfo.openAppLabel = empty;
        }
        adBaseInfo.adMarkIcon = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.adMarkIcon)) {
            adBaseInfo.adMarkIcon = empty;
        }
        adBaseInfo.adGrayMarkIcon = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.adGrayMarkIcon)) {
            adBaseInfo.adGrayMarkIcon = empty;
        }
        adBaseInfo.adSourceDescription = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.adSourceDescription)) {
            adBaseInfo.adSourceDescription = empty;
        }
        adBaseInfo.adOperationType = json.optInt(StringHelper.getString(""));
        adBaseInfo.adActionDescription = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.adActionDescription)) {
            adBaseInfo.adActionDescription = empty;
        }
        adBaseInfo.adActionBarColor = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.adActionBarColor)) {
            adBaseInfo.adActionBarColor = empty;
        }
        adBaseInfo.adShowDuration = json.optInt(StringHelper.getString(""));
        adBaseInfo.appName = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appName)) {
            adBaseInfo.appName = empty;
        }
        adBaseInfo.realAppName = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.realAppName)) {
            adBaseInfo.realAppName = empty;
        }
        adBaseInfo.appIconUrl = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appIconUrl)) {
            adBaseInfo.appIconUrl = empty;
        }
        adBaseInfo.appPackageName = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appPackageName)) {
            adBaseInfo.appPackageName = empty;
        }
        adBaseInfo.appScore = json.optInt(StringHelper.getString(""));
        adBaseInfo.appDownloadCountDesc = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appDownloadCountDesc)) {
            adBaseInfo.appDownloadCountDesc = empty;
        }
        adBaseInfo.appCategory = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appCategory)) {
            adBaseInfo.appCategory = empty;
        }
        adBaseInfo.appVersion = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appVersion)) {
            adBaseInfo.appVersion = empty;
        }
        adBaseInfo.corporationName = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.corporationName)) {
            adBaseInfo.corporationName = empty;
        }
        adBaseInfo.packageSize = json.optLong(StringHelper.getString(""));
        // The list is always replaced, even when the key is absent, so the field is never null
        // after parsing and any earlier entries are dropped.
        adBaseInfo.appImageUrl = new ArrayList<>();
        JSONArray imageUrls = json.optJSONArray(StringHelper.getString(""));
        if (imageUrls != null) {
            for (int i = 0; i < imageUrls.length(); i++) {
                // Entries must be JSON strings; any other element, JSON null included, makes the
                // cast throw, which ends parsing here and leaves the fields after this point with
                // their earlier values.
                adBaseInfo.appImageUrl.add((String) imageUrls.opt(i));
            }
        }
        // A fresh MaterialSize is assigned before parsing so appImageSize is non-null afterwards;
        // toJson writes it back with no check.
        adBaseInfo.appImageSize = new AdInfo.MaterialSize();
        adBaseInfo.appImageSize.parseJson(json.optJSONObject(StringHelper.getString("")));
        adBaseInfo.appDescription = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appDescription)) {
            adBaseInfo.appDescription = empty;
        }
        adBaseInfo.enableSkipAd = json.optInt(StringHelper.getString(""));
        // Unlike the other numeric fields, the four cache settings fall back to a value parsed
        // from a StringHelper string rather than to 0. new Integer and new Long throw
        // NumberFormatException if that string is not a number, and each fallback is built on
        // every call, even when the key is present.
        adBaseInfo.adCacheSwitch = json.optInt(StringHelper.getString(""), new Integer(StringHelper.getString("")).intValue());
        adBaseInfo.adCacheSecond = json.optLong(StringHelper.getString(""), new Long(StringHelper.getString("")).longValue());
        adBaseInfo.adCacheStrategy = json.optInt(StringHelper.getString(""), new Integer(StringHelper.getString("")).intValue());
        adBaseInfo.adCacheSize = json.optInt(StringHelper.getString(""), new Integer(StringHelper.getString("")).intValue());
        adBaseInfo.adRolloutSize = json.optInt(StringHelper.getString(""));
        adBaseInfo.skipSecond = json.optInt(StringHelper.getString(""));
        adBaseInfo.ecpm = json.optInt(StringHelper.getString(""));
        adBaseInfo.videoPlayedNS = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.videoPlayedNS)) {
            adBaseInfo.videoPlayedNS = empty;
        }
        adBaseInfo.videoPlayedNSConfig = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.videoPlayedNSConfig)) {
            adBaseInfo.videoPlayedNSConfig = empty;
        }
        adBaseInfo.productName = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.productName)) {
            adBaseInfo.productName = empty;
        }
        // The string value is read and parsed into a new JSONObject, not taken as a nested object.
        // A missing key gives "", which the JSONObject constructor rejects, so the catch keeps the
        // freshly built ABParams with its own defaults; any malformed text is absorbed the same
        // way.
        adBaseInfo.mABParams = new ABParams();
        try {
            adBaseInfo.mABParams.parseJson(new JSONObject(json.optString(StringHelper.getString(""))));
        } catch (Exception unused) {
        }
        adBaseInfo.showUrl = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.showUrl)) {
            adBaseInfo.showUrl = empty;
        }
        adBaseInfo.clickUrl = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.clickUrl)) {
            adBaseInfo.clickUrl = empty;
        }
        adBaseInfo.convUrl = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.convUrl)) {
            adBaseInfo.convUrl = empty;
        }
        adBaseInfo.adAttributeType = json.optInt(StringHelper.getString(""));
        // Assigned before parsing so apiExpParam is never null afterwards, because toJson writes
        // it back with no check.
        adBaseInfo.apiExpParam = new AdInfo.H5Config();
        adBaseInfo.apiExpParam.parseJson(json.optJSONObject(StringHelper.getString("")));
        adBaseInfo.taskType = json.optInt(StringHelper.getString(""));
        adBaseInfo.campaignType = json.optInt(StringHelper.getString(""));
        adBaseInfo.itemType = json.optInt(StringHelper.getString(""));
        adBaseInfo.industryFirstLevelId = json.optInt(StringHelper.getString(""));
        // optBoolean gives false for a missing key, and toJson writes these flags back only when
        // they are true.
        adBaseInfo.extraClickReward = json.optBoolean(StringHelper.getString(""));
        adBaseInfo.enableClientProofreadTime = json.optBoolean(StringHelper.getString(""));
    }

    /**
     * Same cast-and-delegate shape as the instance parseJson above.
     */
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((AdInfo.AdBaseInfo) jsonModel, json);
    }

    /**
     * Adds or replaces keys in the caller's json when one is given, or fills a new JSONObject when
     * json is null, and returns the object it wrote to.
     */
    public static JSONObject toJson(AdInfo.AdBaseInfo adBaseInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero numbers, and null or empty strings below, are omitted because parseJson reads a
        // missing key back as 0 or "" anyway. For example, creativeId 0 writes no key and parses
        // back to 0.
        if (adBaseInfo.creativeId != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), adBaseInfo.creativeId);
        }
        if (adBaseInfo.adSourceType != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), adBaseInfo.adSourceType);
        }
        String liveStreamId = adBaseInfo.liveStreamId;
        // Each string is copied to a local and checked for null and emptiness, so the empty string
        // that parseJson substitutes for a JSON null is not written.
        if (liveStreamId != null && !liveStreamId.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), adBaseInfo.liveStreamId);
        }
        if (adBaseInfo.roiType != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), adBaseInfo.roiType);
        }
        if (adBaseInfo.liveDisplayWatchingCount != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), adBaseInfo.liveDisplayWatchingCount);
        }
        if (adBaseInfo.universeLiveType != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), adBaseInfo.universeLiveType);
        }
        if (adBaseInfo.viewCount != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), adBaseInfo.viewCount);
        }
        String sdkExtraData = adBaseInfo.sdkExtraData;
        if (sdkExtraData != null && !sdkExtraData.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), adBaseInfo.sdkExtraData);
        }
        String adDescription = adBaseInfo.adDescription;
        if (adDescription != null && !adDescription.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), adBaseInfo.adDescription);
        }
        String installAppLabel = adBaseInfo.installAppLabel;
        if (installAppLabel != null && !installAppLabel.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), adBaseInfo.installAppLabel);
        }
        String openAppLabel = adBaseInfo.openAppLabel;
        if (openAppLabel != null && !openAppLabel.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), adBaseInfo.openAppLabel);
        }
        String adMarkIcon = adBaseInfo.adMarkIcon;
        if (adMarkIcon != null && !adMarkIcon.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), adBaseInfo.adMarkIcon);
        }
        String adGrayMarkIcon = adBaseInfo.adGrayMarkIcon;
        if (adGrayMarkIcon != null && !adGrayMarkIcon.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), adBaseInfo.adGrayMarkIcon);
        }
        String adSourceDescription = adBaseInfo.adSourceDescription;
        if (adSourceDescription != null && !adSourceDescription.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), adBaseInfo.adSourceDescription);
        }
        if (adBaseInfo.adOperationType != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), adBaseInfo.adOperationType);
        }
        String adActionDescription = adBaseInfo.adActionDescription;
        if (adActionDescription != null && !adActionDescription.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), adBaseInfo.adActionDescription);
        }
        String adActionBarColor = adBaseInfo.adActionBarColor;
        if (adActionBarColor != null && !adActionBarColor.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), adBaseInfo.adActionBarColor);
        }
        if (adBaseInfo.adShowDuration != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), adBaseInfo.adShowDuration);
        }
        String appName = adBaseInfo.appName;
        if (appName != null && !appName.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), adBaseInfo.appName);
        }
        String realAppName = adBaseInfo.realAppName;
        if (realAppName != null && !realAppName.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), adBaseInfo.realAppName);
        }
        String appIconUrl = adBaseInfo.appIconUrl;
        if (appIconUrl != null && !appIconUrl.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), adBaseInfo.appIconUrl);
        }
        String appPackageName = adBaseInfo.appPackageName;
        if (appPackageName != null && !appPackageName.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), adBaseInfo.appPackageName);
        }
        if (adBaseInfo.appScore != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), adBaseInfo.appScore);
        }
        String appDownloadCountDesc = adBaseInfo.appDownloadCountDesc;
        if (appDownloadCountDesc != null && !appDownloadCountDesc.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), adBaseInfo.appDownloadCountDesc);
        }
        String appCategory = adBaseInfo.appCategory;
        if (appCategory != null && !appCategory.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), adBaseInfo.appCategory);
        }
        String appVersion = adBaseInfo.appVersion;
        if (appVersion != null && !appVersion.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), adBaseInfo.appVersion);
        }
        String corporationName = adBaseInfo.corporationName;
        if (corporationName != null && !corporationName.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), adBaseInfo.corporationName);
        }
        if (adBaseInfo.packageSize != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), adBaseInfo.packageSize);
        }
        // Written even when the list is empty; after parseJson the list is non-null.
        JsonUtils.putValue(json, StringHelper.getString(""), adBaseInfo.appImageUrl);
        JsonUtils.putJsonModel(json, StringHelper.getString(""), adBaseInfo.appImageSize);
        String appDescription = adBaseInfo.appDescription;
        if (appDescription != null && !appDescription.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), adBaseInfo.appDescription);
        }
        if (adBaseInfo.enableSkipAd != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), adBaseInfo.enableSkipAd);
        }
        // The cache settings are always written, zero included. parseJson substitutes a
        // string-derived fallback for a missing key, so leaving out a 0 would make it read back as
        // that fallback instead of 0.
        JsonUtils.putValue(json, StringHelper.getString(""), adBaseInfo.adCacheSwitch);
        JsonUtils.putValue(json, StringHelper.getString(""), adBaseInfo.adCacheSecond);
        JsonUtils.putValue(json, StringHelper.getString(""), adBaseInfo.adCacheStrategy);
        JsonUtils.putValue(json, StringHelper.getString(""), adBaseInfo.adCacheSize);
        if (adBaseInfo.adRolloutSize != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), adBaseInfo.adRolloutSize);
        }
        if (adBaseInfo.skipSecond != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), adBaseInfo.skipSecond);
        }
        if (adBaseInfo.ecpm != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), adBaseInfo.ecpm);
        }
        String videoPlayedNS = adBaseInfo.videoPlayedNS;
        if (videoPlayedNS != null && !videoPlayedNS.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), adBaseInfo.videoPlayedNS);
        }
        String videoPlayedNSConfig = adBaseInfo.videoPlayedNSConfig;
        if (videoPlayedNSConfig != null && !videoPlayedNSConfig.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), adBaseInfo.videoPlayedNSConfig);
        }
        String productName = adBaseInfo.productName;
        if (productName != null && !productName.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), adBaseInfo.productName);
        }
        // Serialised to text and stored as a string value, matching parseJson, which reads a
        // string and parses it. mABParams must be non-null here, and parseJson always assigns one.
        JsonUtils.putValue(json, StringHelper.getString(""), adBaseInfo.mABParams.toJson().toString());
        String showUrl = adBaseInfo.showUrl;
        if (showUrl != null && !showUrl.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), adBaseInfo.showUrl);
        }
        String clickUrl = adBaseInfo.clickUrl;
        if (clickUrl != null && !clickUrl.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), adBaseInfo.clickUrl);
        }
        String convUrl = adBaseInfo.convUrl;
        if (convUrl != null && !convUrl.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), adBaseInfo.convUrl);
        }
        if (adBaseInfo.adAttributeType != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), adBaseInfo.adAttributeType);
        }
        JsonUtils.putJsonModel(json, StringHelper.getString(""), adBaseInfo.apiExpParam);
        if (adBaseInfo.taskType != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), adBaseInfo.taskType);
        }
        if (adBaseInfo.campaignType != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), adBaseInfo.campaignType);
        }
        if (adBaseInfo.itemType != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), adBaseInfo.itemType);
        }
        if (adBaseInfo.industryFirstLevelId != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), adBaseInfo.industryFirstLevelId);
        }
        // Booleans are written only when true; false survives the round trip through the missing
        // key because optBoolean defaults to false.
        if (adBaseInfo.extraClickReward) {
            JsonUtils.putValue(json, StringHelper.getString(""), adBaseInfo.extraClickReward);
        }
        if (adBaseInfo.enableClientProofreadTime) {
            JsonUtils.putValue(json, StringHelper.getString(""), adBaseInfo.enableClientProofreadTime);
        }
        return json;
    }
}
