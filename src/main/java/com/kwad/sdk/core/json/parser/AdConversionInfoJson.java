/*
 * Converts an AdInfo.AdConversionInfo to and from a JSONObject field by field, fetching every key
 * text from StringHelper.getString at the point of use. The JsonConverter methods parseJson and
 * toJson only cast the model and delegate to the static readFields and writeFields, which can also
 * be called directly. readFields fills the model from present keys and falls back to zero, false,
 * empty text or a parsed default for absent ones. writeFields mostly skips values equal to those
 * fallbacks, so an omitted key reads back as the value that caused it to be left out. Both methods
 * must use the same key for each field.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.download.core.StringHelper;

public final class AdConversionInfoJson implements JsonConverter {
    /**
     * The model must be an AdInfo.AdConversionInfo; any other JsonModel fails the cast with
     * ClassCastException before any field is read.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((AdInfo.AdConversionInfo) model, json);
    }

    /**
     * The same cast rule applies as in parseJson. The returned object is the one writeFields
     * filled, which is the caller's json when it was not null.
     */
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((AdInfo.AdConversionInfo) model, json);
    }

    /**
     * Overwrites each listed field of the model in turn. A null json returns at once and leaves
     * the model untouched, including deeplinkConf and the nested objects.
     */
    public static void readFields(AdInfo.AdConversionInfo adConversionInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString gives empty text for an absent key and the text "null" for a JSON null value.
        // The check below turns that text, or a real "null" string, into empty text, so h5Url is
        // never null after this step. The same check follows every optString below.
        adConversionInfo.h5Url = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(adConversionInfo.h5Url)) {
            adConversionInfo.h5Url = "";
        }
        // optInt yields 0 when the key is absent or not numeric.
        adConversionInfo.h5Type = json.optInt(StringHelper.getString(""));
        adConversionInfo.deeplinkUrl = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(adConversionInfo.deeplinkUrl)) {
            adConversionInfo.deeplinkUrl = "";
        }
        // A fresh list replaces any earlier one even when the array key is absent, so after a read
        // the list is never null and holds only entries from this json.
        adConversionInfo.deeplinkConf = new ArrayList();
        JSONArray jsonArray = json.optJSONArray(StringHelper.getString(""));
        if (jsonArray != null) {
            // One DeeplinkItemInfo is added per array element, so the list length equals the array
            // length. An element that is not an object reaches parseJson as null from
            // optJSONObject.
            for (int i = 0; i < jsonArray.length(); i++) {
                AdInfo.AdConversionInfo.DeeplinkItemInfo deeplinkItemInfo = new AdInfo.AdConversionInfo.DeeplinkItemInfo();
                deeplinkItemInfo.parseJson(jsonArray.optJSONObject(i));
                adConversionInfo.deeplinkConf.add(deeplinkItemInfo);
            }
        }
        adConversionInfo.deeplinkExtra = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(adConversionInfo.deeplinkExtra)) {
            adConversionInfo.deeplinkExtra = "";
        }
        adConversionInfo.adExt = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(adConversionInfo.adExt)) {
            adConversionInfo.adExt = "";
        }
        // optBoolean yields false when the key is absent.
        adConversionInfo.appSecondConfirmationSwitch = json.optBoolean(StringHelper.getString(""));
        adConversionInfo.h5SecondConfirmationSwitch = json.optBoolean(StringHelper.getString(""));
        adConversionInfo.appDownloadUrl = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(adConversionInfo.appDownloadUrl)) {
            adConversionInfo.appDownloadUrl = "";
        }
        adConversionInfo.marketUrl = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(adConversionInfo.marketUrl)) {
            adConversionInfo.marketUrl = "";
        }
        adConversionInfo.supportThirdDownload = json.optInt(StringHelper.getString(""));
        // Unlike the fields above, an absent key here falls back to a number parsed from
        // StringHelper text on every call. That text has to be a decimal integer, or the Integer
        // constructor throws NumberFormatException.
        adConversionInfo.retryH5TimeStep = json.optInt(StringHelper.getString(""), new Integer(StringHelper.getString("")).intValue());
        adConversionInfo.playableUrl = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(adConversionInfo.playableUrl)) {
            adConversionInfo.playableUrl = "";
        }
        // A new PlayableStyleInfo is created even when the nested object is absent, in which case
        // optJSONObject hands parseJson null. Any earlier instance is always replaced.
        adConversionInfo.playableStyleInfo = new AdInfo.PlayableStyleInfo();
        adConversionInfo.playableStyleInfo.parseJson(json.optJSONObject(StringHelper.getString("")));
        adConversionInfo.liveServiceToken = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(adConversionInfo.liveServiceToken)) {
            adConversionInfo.liveServiceToken = "";
        }
        // optLong yields 0 for an absent key, which matches the zero check in writeFields.
        adConversionInfo.liveVisitorId = json.optLong(StringHelper.getString(""));
        adConversionInfo.smallAppJumpInfo = new AdInfo.SmallAppJumpInfo();
        adConversionInfo.smallAppJumpInfo.parseJson(json.optJSONObject(StringHelper.getString("")));
        adConversionInfo.webUriSourceType = json.optInt(StringHelper.getString(""));
        adConversionInfo.callbackUrl = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(adConversionInfo.callbackUrl)) {
            adConversionInfo.callbackUrl = "";
        }
        adConversionInfo.callbackUrlInfo = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(adConversionInfo.callbackUrlInfo)) {
            adConversionInfo.callbackUrlInfo = "";
        }
        adConversionInfo.blockCallbackIfSpam = json.optBoolean(StringHelper.getString(""));
        adConversionInfo.needDeeplinkReplaceAdapta = json.optBoolean(StringHelper.getString(""));
        adConversionInfo.interceptH5JumpAppMkt = json.optBoolean(StringHelper.getString(""));
        // These three timeouts, like retryH5TimeStep, take parsed StringHelper defaults, which is
        // why writeFields writes them without a zero check.
        adConversionInfo.interceptH5JumpTimeOut = json.optInt(StringHelper.getString(""), new Integer(StringHelper.getString("")).intValue());
        adConversionInfo.h5DeeplinkLimitedTimeMs = json.optInt(StringHelper.getString(""), new Integer(StringHelper.getString("")).intValue());
        adConversionInfo.playableDeeplinkLimitedTimeMs = json.optInt(StringHelper.getString(""), new Integer(StringHelper.getString("")).intValue());
        adConversionInfo.isSupportKeepPlaying = json.optBoolean(StringHelper.getString(""));
        // The long default is parsed the same way, through the Long constructor.
        adConversionInfo.keepPlayingBackOffTime = json.optLong(StringHelper.getString(""), new Long(StringHelper.getString("")).longValue());
    }

    /**
     * Builds a new JSONObject when json is null; otherwise it adds to the object given and returns
     * that same instance.
     */
    public static JSONObject writeFields(AdInfo.AdConversionInfo adConversionInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Strings are written only when non-null and non-empty, ints and longs only when non-zero,
        // and booleans only when true. Each skipped value reads back through readFields as the
        // same empty, zero or false value, except that a null string reads back as empty text.
        if (adConversionInfo.h5Url != null && !adConversionInfo.h5Url.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), adConversionInfo.h5Url);
        }
        if (adConversionInfo.h5Type != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), adConversionInfo.h5Type);
        }
        if (adConversionInfo.deeplinkUrl != null && !adConversionInfo.deeplinkUrl.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), adConversionInfo.deeplinkUrl);
        }
        // The list is written even when empty, so the array key is present after every write.
        JsonUtils.putValue(json, StringHelper.getString(""), adConversionInfo.deeplinkConf);
        if (adConversionInfo.deeplinkExtra != null && !adConversionInfo.deeplinkExtra.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), adConversionInfo.deeplinkExtra);
        }
        if (adConversionInfo.adExt != null && !adConversionInfo.adExt.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), adConversionInfo.adExt);
        }
        if (adConversionInfo.appSecondConfirmationSwitch) {
            JsonUtils.putValue(json, StringHelper.getString(""), adConversionInfo.appSecondConfirmationSwitch);
        }
        if (adConversionInfo.h5SecondConfirmationSwitch) {
            JsonUtils.putValue(json, StringHelper.getString(""), adConversionInfo.h5SecondConfirmationSwitch);
        }
        if (adConversionInfo.appDownloadUrl != null && !adConversionInfo.appDownloadUrl.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), adConversionInfo.appDownloadUrl);
        }
        if (adConversionInfo.marketUrl != null && !adConversionInfo.marketUrl.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), adConversionInfo.marketUrl);
        }
        if (adConversionInfo.supportThirdDownload != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), adConversionInfo.supportThirdDownload);
        }
        // Written unconditionally: if 0 were skipped like the other ints, readFields would return
        // the parsed default instead of 0.
        JsonUtils.putValue(json, StringHelper.getString(""), adConversionInfo.retryH5TimeStep);
        if (adConversionInfo.playableUrl != null && !adConversionInfo.playableUrl.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), adConversionInfo.playableUrl);
        }
        // Nested models are always handed to putModel, with no null check here.
        JsonUtils.putModel(json, StringHelper.getString(""), adConversionInfo.playableStyleInfo);
        if (adConversionInfo.liveServiceToken != null && !adConversionInfo.liveServiceToken.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), adConversionInfo.liveServiceToken);
        }
        if (adConversionInfo.liveVisitorId != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), adConversionInfo.liveVisitorId);
        }
        JsonUtils.putModel(json, StringHelper.getString(""), adConversionInfo.smallAppJumpInfo);
        if (adConversionInfo.webUriSourceType != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), adConversionInfo.webUriSourceType);
        }
        if (adConversionInfo.callbackUrl != null && !adConversionInfo.callbackUrl.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), adConversionInfo.callbackUrl);
        }
        if (adConversionInfo.callbackUrlInfo != null && !adConversionInfo.callbackUrlInfo.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), adConversionInfo.callbackUrlInfo);
        }
        if (adConversionInfo.blockCallbackIfSpam) {
            JsonUtils.putValue(json, StringHelper.getString(""), adConversionInfo.blockCallbackIfSpam);
        }
        if (adConversionInfo.needDeeplinkReplaceAdapta) {
            JsonUtils.putValue(json, StringHelper.getString(""), adConversionInfo.needDeeplinkReplaceAdapta);
        }
        if (adConversionInfo.interceptH5JumpAppMkt) {
            JsonUtils.putValue(json, StringHelper.getString(""), adConversionInfo.interceptH5JumpAppMkt);
        }
        // These are always written for the same reason as retryH5TimeStep. Each has a non-zero
        // read default, so dropping a value would change it on the next read.
        JsonUtils.putValue(json, StringHelper.getString(""), adConversionInfo.interceptH5JumpTimeOut);
        JsonUtils.putValue(json, StringHelper.getString(""), adConversionInfo.h5DeeplinkLimitedTimeMs);
        JsonUtils.putValue(json, StringHelper.getString(""), adConversionInfo.playableDeeplinkLimitedTimeMs);
        if (adConversionInfo.isSupportKeepPlaying) {
            JsonUtils.putValue(json, StringHelper.getString(""), adConversionInfo.isSupportKeepPlaying);
        }
        // Written unconditionally, since its read default is also parsed from StringHelper text.
        JsonUtils.putValue(json, StringHelper.getString(""), adConversionInfo.keepPlayingBackOffTime);
        return json;
    }
}
