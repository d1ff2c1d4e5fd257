/*
 * Copies an AdTemplate to and from an org.json JSONObject, field by field, taking every key from
 * StringHelper.getString. fillTemplateFromJson reads each field with the opt getters, so a missing
 * key leaves that type's default, and it rebuilds the list and nested models from new objects.
 * templateToJson writes most fields only when they differ from that default, so a key it leaves
 * out reads back as the same value. Reading and writing cover the same fields in the same order.
 * The two instance methods implement JsonConverter by casting the model to AdTemplate and calling
 * the matching static method.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdStatusInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.core.response.model.PageInfo;
import com.kwad.sdk.core.response.model.VideoPlayerStatus;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * Holds no fields, so one instance can serve any number of templates, and the static methods can
 * also be called without an instance.
 */
public final class AdTemplateJsonConverter implements JsonConverter {
    /**
     * Overwrites the template's fields from json. A null json returns at once and leaves the
     * template as it was. Keys absent from json still reset their fields to 0, false, an empty
     * string or one of the explicit fallbacks below, so this is a full overwrite rather than a
     * merge.
     */
    public static void fillTemplateFromJson(AdTemplate template, JSONObject json) {
        if (json == null) {
            return;
        }
        template.mOriginJString = json.optString(StringHelper.getString(""));
        // optString turns a JSON null into the text "null", so each string field is compared with
        // JSONObject.NULL.toString() and set to an empty string instead. A real string value
        // "null" is mapped to empty as well.
        if (JSONObject.NULL.toString().equals(template.mOriginJString)) {
            template.mOriginJString = "";
        }
        // Reads without a second argument give 0 or false both for a missing key and for a value
        // that cannot be coerced to the requested type.
        template.posId = json.optLong(StringHelper.getString(""));
        template.adStyle = json.optInt(StringHelper.getString(""));
        template.type = json.optInt(StringHelper.getString(""));
        template.subType = json.optInt(StringHelper.getString(""));
        template.defaultType = json.optInt(StringHelper.getString(""));
        template.contentType = json.optInt(StringHelper.getString(""));
        // The list is replaced before the array is read, so after a non-null json adInfoList is
        // never null. A missing or non-array value leaves it empty.
        template.adInfoList = new ArrayList<AdInfo>();
        JSONArray adInfoListArray = json.optJSONArray(StringHelper.getString(""));
        if (adInfoListArray != null) {
            // Adds one AdInfo per array slot, in array order, so the list is as long as the array.
            // optJSONObject yields null for a slot that is not an object, and that null is what
            // AdInfo.parseJson receives.
            for (int i = 0; i < adInfoListArray.length(); i++) {
                AdInfo adInfo = new AdInfo();
                adInfo.parseJson(adInfoListArray.optJSONObject(i));
                template.adInfoList.add(adInfo);
            }
        }
        template.impAdExtra = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(template.impAdExtra)) {
            template.impAdExtra = "";
        }
        template.llsid = json.optLong(StringHelper.getString(""));
        template.mIsFromContent = json.optBoolean(StringHelper.getString(""));
        template.extra = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(template.extra)) {
            template.extra = "";
        }
        template.mUniqueId = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(template.mUniqueId)) {
            template.mUniqueId = "";
        }
        template.mBidEcpm = json.optLong(StringHelper.getString(""));
        // Each nested model is created new and then parsed, so the earlier instance is dropped
        // even when the key is missing and parseJson is handed null.
        template.mAdScene = new SceneImpl();
        template.mAdScene.parseJson(json.optJSONObject(StringHelper.getString("")));
        template.realShowType = json.optInt(StringHelper.getString(""));
        template.mInitVoiceStatus = json.optInt(StringHelper.getString(""));
        template.mMediaPlayerType = json.optInt(StringHelper.getString(""));
        template.mVideoPlayerStatus = new VideoPlayerStatus();
        template.mVideoPlayerStatus.parseJson(json.optJSONObject(StringHelper.getString("")));
        // This read and the others with a second argument fall back to a value parsed from a
        // StringHelper string rather than to zero or false. The parse runs on every call, and new
        // Long throws NumberFormatException if the text is not a valid long.
        template.mOutClickTimeParam = json.optLong(StringHelper.getString(""), new Long(StringHelper.getString("")));
        template.mVisibleTimeParam = json.optLong(StringHelper.getString(""), new Long(StringHelper.getString("")));
        template.mIsLeftSlipStatus = json.optInt(StringHelper.getString(""));
        template.mPhotoResponseType = json.optInt(StringHelper.getString(""));
        template.mPageInfo = new PageInfo();
        template.mPageInfo.parseJson(json.optJSONObject(StringHelper.getString("")));
        // new Boolean(String) is true only for text equal to "true" ignoring case, otherwise
        // false. booleanValue unboxes it here, while the fromCache read below gets the same result
        // through auto-unboxing.
        template.mIsForceJumpLandingPage = json.optBoolean(StringHelper.getString(""), new Boolean(StringHelper.getString("")).booleanValue());
        template.mIsAudioEnable = json.optBoolean(StringHelper.getString(""));
        template.mRewardVerifyCalled = json.optBoolean(StringHelper.getString(""));
        template.isWebViewDownload = json.optBoolean(StringHelper.getString(""));
        template.watched = json.optBoolean(StringHelper.getString(""));
        template.swipeAngle = json.optInt(StringHelper.getString(""));
        template.converted = json.optBoolean(StringHelper.getString(""));
        template.fromCache = json.optBoolean(StringHelper.getString(""), new Boolean(StringHelper.getString("")));
        template.requestStartTime = json.optLong(StringHelper.getString(""));
        template.loadDataTime = json.optLong(StringHelper.getString(""));
        template.showStartTime = json.optLong(StringHelper.getString(""));
        template.addStartTime = json.optLong(StringHelper.getString(""));
        template.showTime = json.optLong(StringHelper.getString(""));
        template.notNetworkRequest = json.optBoolean(StringHelper.getString(""));
        template.downloadDuration = json.optLong(StringHelper.getString(""));
        template.adLoadTotalTime = json.optLong(StringHelper.getString(""));
        template.adShowStartTimeStamp = json.optLong(StringHelper.getString(""));
        template.mAdStatusInfo = new AdStatusInfo();
        template.mAdStatusInfo.parseJson(json.optJSONObject(StringHelper.getString("")));
        template.adVideoPreCacheConfig = new AdVideoPreCacheConfig();
        template.adVideoPreCacheConfig.parseJson(json.optJSONObject(StringHelper.getString("")));
        template.isNativeRewardPreview = json.optBoolean(StringHelper.getString(""));
        template.mInstallApkFromSDK = json.optBoolean(StringHelper.getString(""));
        template.mInstallApkFormUser = json.optBoolean(StringHelper.getString(""));
        template.mClickOpenAppStore = json.optBoolean(StringHelper.getString(""));
        template.mDataLoadTraceElement = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(template.mDataLoadTraceElement)) {
            template.mDataLoadTraceElement = "";
        }
        template.mDataCacheTraceElement = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(template.mDataCacheTraceElement)) {
            template.mDataCacheTraceElement = "";
        }
        // Falls back to a parsed integer. new Integer throws NumberFormatException on text that is
        // not a decimal int.
        template.downLoadType = json.optInt(StringHelper.getString(""), (new Integer(StringHelper.getString(""))).intValue());
    }

    /**
     * Writes the template into json and returns that same object, or a new JSONObject when json is
     * null. A caller's object therefore gains keys in place and keeps any keys it already had.
     * Leaving out default values keeps the output small without changing what a later
     * fillTemplateFromJson produces.
     */
    public static JSONObject templateToJson(AdTemplate template, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Null and empty strings are both skipped, and either one reads back as an empty string.
        if (template.mOriginJString != null && !template.mOriginJString.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), template.mOriginJString);
        }
        // A zero number or a false flag is skipped because its plain opt read already returns 0 or
        // false for a missing key.
        if (template.posId != (long) 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), template.posId);
        }
        if (template.adStyle != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), template.adStyle);
        }
        if (template.type != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), template.type);
        }
        if (template.subType != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), template.subType);
        }
        if (template.defaultType != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), template.defaultType);
        }
        if (template.contentType != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), template.contentType);
        }
        // The list is written with no check, as are the nested models below. Whatever putValue and
        // putModel do with a null or empty value is left to JsonUtils.
        JsonUtils.putValue(json, StringHelper.getString(""), template.adInfoList);
        if (template.impAdExtra != null && !template.impAdExtra.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), template.impAdExtra);
        }
        if (template.llsid != (long) 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), template.llsid);
        }
        if (template.mIsFromContent) {
            JsonUtils.putValue(json, StringHelper.getString(""), template.mIsFromContent);
        }
        if (template.extra != null && !template.extra.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), template.extra);
        }
        if (template.mUniqueId != null && !template.mUniqueId.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), template.mUniqueId);
        }
        if (template.mBidEcpm != (long) 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), template.mBidEcpm);
        }
        JsonUtils.putModel(json, StringHelper.getString(""), template.mAdScene);
        if (template.realShowType != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), template.realShowType);
        }
        if (template.mInitVoiceStatus != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), template.mInitVoiceStatus);
        }
        if (template.mMediaPlayerType != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), template.mMediaPlayerType);
        }
        JsonUtils.putModel(json, StringHelper.getString(""), template.mVideoPlayerStatus);
        // These two longs are written even when zero, because their reads fall back to a parsed
        // default instead of zero. If a stored 0 were left out, the read would return that default
        // and not 0.
        JsonUtils.putValue(json, StringHelper.getString(""), template.mOutClickTimeParam);
        JsonUtils.putValue(json, StringHelper.getString(""), template.mVisibleTimeParam);
        if (template.mIsLeftSlipStatus != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), template.mIsLeftSlipStatus);
        }
        if (template.mPhotoResponseType != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), template.mPhotoResponseType);
        }
        JsonUtils.putModel(json, StringHelper.getString(""), template.mPageInfo);
        // Written every time for the same reason: a false value left out would read back as the
        // parsed fallback, which need not be false.
        JsonUtils.putValue(json, StringHelper.getString(""), template.mIsForceJumpLandingPage);
        if (template.mIsAudioEnable) {
            JsonUtils.putValue(json, StringHelper.getString(""), template.mIsAudioEnable);
        }
        if (template.mRewardVerifyCalled) {
            JsonUtils.putValue(json, StringHelper.getString(""), template.mRewardVerifyCalled);
        }
        if (template.isWebViewDownload) {
            JsonUtils.putValue(json, StringHelper.getString(""), template.isWebViewDownload);
        }
        if (template.watched) {
            JsonUtils.putValue(json, StringHelper.getString(""), template.watched);
        }
        if (template.swipeAngle != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), template.swipeAngle);
        }
        if (template.converted) {
            JsonUtils.putValue(json, StringHelper.getString(""), template.converted);
        }
        // Always written because its read uses a parsed fallback rather than plain false.
        JsonUtils.putValue(json, StringHelper.getString(""), template.fromCache);
        if (template.requestStartTime != (long) 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), template.requestStartTime);
        }
        if (template.loadDataTime != (long) 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), template.loadDataTime);
        }
        if (template.showStartTime != (long) 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), template.showStartTime);
        }
        if (template.addStartTime != (long) 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), template.addStartTime);
        }
        if (template.showTime != (long) 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), template.showTime);
        }
        if (template.notNetworkRequest) {
            JsonUtils.putValue(json, StringHelper.getString(""), template.notNetworkRequest);
        }
        if (template.downloadDuration != (long) 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), template.downloadDuration);
        }
        if (template.adLoadTotalTime != (long) 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), template.adLoadTotalTime);
        }
        if (template.adShowStartTimeStamp != (long) 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), template.adShowStartTimeStamp);
        }
        JsonUtils.putModel(json, StringHelper.getString(""), template.mAdStatusInfo);
        JsonUtils.putModel(json, StringHelper.getString(""), template.adVideoPreCacheConfig);
        if (template.isNativeRewardPreview) {
            JsonUtils.putValue(json, StringHelper.getString(""), template.isNativeRewardPreview);
        }
        if (template.mInstallApkFromSDK) {
            JsonUtils.putValue(json, StringHelper.getString(""), template.mInstallApkFromSDK);
        }
        if (template.mInstallApkFormUser) {
            JsonUtils.putValue(json, StringHelper.getString(""), template.mInstallApkFormUser);
        }
        if (template.mClickOpenAppStore) {
            JsonUtils.putValue(json, StringHelper.getString(""), template.mClickOpenAppStore);
        }
        if (template.mDataLoadTraceElement != null && !template.mDataLoadTraceElement.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), template.mDataLoadTraceElement);
        }
        if (template.mDataCacheTraceElement != null && !template.mDataCacheTraceElement.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), template.mDataCacheTraceElement);
        }
        // Always written because its read falls back to a parsed integer rather than 0.
        JsonUtils.putValue(json, StringHelper.getString(""), template.downLoadType);
        return json;
    }

    /**
     * Casts to AdTemplate, so any other JsonModel throws ClassCastException. fillTemplateFromJson
     * does the work, including its early return on a null object.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        AdTemplate template = (AdTemplate) jsonModel;
        fillTemplateFromJson(template, jSONObject);
    }

    /**
     * Uses the same cast as parseJson. The returned object is the one templateToJson filled, which
     * is jSONObject itself unless that was null.
     */
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        AdTemplate template = (AdTemplate) jsonModel;
        return templateToJson(template, jSONObject);
    }
}
