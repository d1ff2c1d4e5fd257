/*
 * Converts AdInfo.DownloadSafeInfo to and from a JSONObject, with keys taken from
 * StringHelper.getString. Most fields follow one default rule: absent keys read as "", 0 or false,
 * and only non-default values are written. Two booleans differ. downloadPauseEnable and
 * webPageTipbarSwitch are always written and are read with an explicit fallback. The nested
 * complianceInfo is handled by AdInfo.ComplianceInfo's own parseJson on input and by
 * JsonUtils.putJsonModel on output.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * Holds no state; the instance methods only cast and forward.
 */
public final class DownloadSafeInfoConverter implements JsonConverter {
    /**
     * With a non-null jsonObject every field, including complianceInfo, is reassigned in this
     * order. With a null jsonObject the model is left as it was.
     */
    public static void fromJson(AdInfo.DownloadSafeInfo downloadSafeInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        downloadSafeInfo.permissionInfo = jsonObject.optString(StringHelper.getString(""));
        // A JSON null arrives from optString as the text "null". It is replaced by an empty string
        // here and for each later string field.
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.permissionInfo)) {
            downloadSafeInfo.permissionInfo = "";
        }
        downloadSafeInfo.appName = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.appName)) {
            downloadSafeInfo.appName = "";
        }
        downloadSafeInfo.corporationName = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.corporationName)) {
            downloadSafeInfo.corporationName = "";
        }
        // packageSize defaults to 0 when the key is absent or its value is not numeric.
        downloadSafeInfo.packageSize = jsonObject.optLong(StringHelper.getString(""));
        downloadSafeInfo.appVersion = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.appVersion)) {
            downloadSafeInfo.appVersion = "";
        }
        downloadSafeInfo.appPrivacyUrl = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.appPrivacyUrl)) {
            downloadSafeInfo.appPrivacyUrl = "";
        }
        downloadSafeInfo.appPermissionInfoUrl = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.appPermissionInfoUrl)) {
            downloadSafeInfo.appPermissionInfoUrl = "";
        }
        downloadSafeInfo.introductionInfo = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.introductionInfo)) {
            downloadSafeInfo.introductionInfo = "";
        }
        downloadSafeInfo.introductionInfoUrl = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.introductionInfoUrl)) {
            downloadSafeInfo.introductionInfoUrl = "";
        }
        // These two switches default to false when absent, which matches toJson writing them only
        // when true.
        downloadSafeInfo.secWindowPopNoWifiSwitch = jsonObject.optBoolean(StringHelper.getString(""));
        downloadSafeInfo.secWindowPopSwitch = jsonObject.optBoolean(StringHelper.getString(""));
        // The fallback comes from parsing a StringHelper string with the Boolean(String)
        // constructor, which yields true only for a case-insensitive "true". It applies when the
        // key is missing or holds a value that optBoolean cannot read as a boolean.
        downloadSafeInfo.downloadPauseEnable = jsonObject.optBoolean(StringHelper.getString(""), new Boolean(StringHelper.getString("")).booleanValue());
        downloadSafeInfo.windowPopUrl = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.windowPopUrl)) {
            downloadSafeInfo.windowPopUrl = "";
        }
        // Uses the same fallback scheme as downloadPauseEnable, with its own key and default
        // string.
        downloadSafeInfo.webPageTipbarSwitch = jsonObject.optBoolean(StringHelper.getString(""), new Boolean(StringHelper.getString("")).booleanValue());
        downloadSafeInfo.webPageTipbarText = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.webPageTipbarText)) {
            downloadSafeInfo.webPageTipbarText = "";
        }
        downloadSafeInfo.autoDownloadUrl = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.autoDownloadUrl)) {
            downloadSafeInfo.autoDownloadUrl = "";
        }
        // A fresh ComplianceInfo always replaces any earlier one. optJSONObject hands parseJson
        // null when the key is missing or its value is not an object.
        downloadSafeInfo.complianceInfo = new AdInfo.ComplianceInfo();
        downloadSafeInfo.complianceInfo.parseJson(jsonObject.optJSONObject(StringHelper.getString("")));
        downloadSafeInfo.recordNumber = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.recordNumber)) {
            downloadSafeInfo.recordNumber = "";
        }
    }

    /**
     * Appends non-default values to the given JSONObject, or to a new one, and returns it. Null
     * and empty strings, a zero packageSize and false switches are skipped, so those keys keep any
     * value a reused jsonObject already had.
     */
    public static JSONObject toJson(AdInfo.DownloadSafeInfo downloadSafeInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (downloadSafeInfo.permissionInfo != null && !downloadSafeInfo.permissionInfo.equals("")) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), downloadSafeInfo.permissionInfo);
        }
        if (downloadSafeInfo.appName != null && !downloadSafeInfo.appName.equals("")) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), downloadSafeInfo.appName);
        }
        if (downloadSafeInfo.corporationName != null && !downloadSafeInfo.corporationName.equals("")) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), downloadSafeInfo.corporationName);
        }
        if (downloadSafeInfo.packageSize != 0) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), downloadSafeInfo.packageSize);
        }
        if (downloadSafeInfo.appVersion != null && !downloadSafeInfo.appVersion.equals("")) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), downloadSafeInfo.appVersion);
        }
        if (downloadSafeInfo.appPrivacyUrl != null && !downloadSafeInfo.appPrivacyUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), downloadSafeInfo.appPrivacyUrl);
        }
        if (downloadSafeInfo.appPermissionInfoUrl != null && !downloadSafeInfo.appPermissionInfoUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), downloadSafeInfo.appPermissionInfoUrl);
        }
        if (downloadSafeInfo.introductionInfo != null && !downloadSafeInfo.introductionInfo.equals("")) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), downloadSafeInfo.introductionInfo);
        }
        if (downloadSafeInfo.introductionInfoUrl != null && !downloadSafeInfo.introductionInfoUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), downloadSafeInfo.introductionInfoUrl);
        }
        if (downloadSafeInfo.secWindowPopNoWifiSwitch) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), downloadSafeInfo.secWindowPopNoWifiSwitch);
        }
        if (downloadSafeInfo.secWindowPopSwitch) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), downloadSafeInfo.secWindowPopSwitch);
        }
        // Written unconditionally, so a false value is stored explicitly and fromJson reads it
        // back as false instead of using its parsed fallback.
        JsonUtils.putValue(jsonObject, StringHelper.getString(""), downloadSafeInfo.downloadPauseEnable);
        if (downloadSafeInfo.windowPopUrl != null && !downloadSafeInfo.windowPopUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), downloadSafeInfo.windowPopUrl);
        }
        // Also written even when false, for the same reason as downloadPauseEnable: its read uses
        // a fallback default.
        JsonUtils.putValue(jsonObject, StringHelper.getString(""), downloadSafeInfo.webPageTipbarSwitch);
        if (downloadSafeInfo.webPageTipbarText != null && !downloadSafeInfo.webPageTipbarText.equals("")) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), downloadSafeInfo.webPageTipbarText);
        }
        if (downloadSafeInfo.autoDownloadUrl != null && !downloadSafeInfo.autoDownloadUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), downloadSafeInfo.autoDownloadUrl);
        }
        // complianceInfo is handed to JsonUtils.putJsonModel on every call, with none of the
        // default-value filtering the other fields get.
        JsonUtils.putJsonModel(jsonObject, StringHelper.getString(""), downloadSafeInfo.complianceInfo);
        if (downloadSafeInfo.recordNumber != null && !downloadSafeInfo.recordNumber.equals("")) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), downloadSafeInfo.recordNumber);
        }
        return jsonObject;
    }

    /**
     * Casts to AdInfo.DownloadSafeInfo; any other JsonModel type throws ClassCastException.
     */
    @Override // com.kwad.sdk.core.JsonConverter
    public final void fromJson(JsonModel jsonModel, JSONObject jsonObject) {
        fromJson((AdInfo.DownloadSafeInfo) jsonModel, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((AdInfo.DownloadSafeInfo) jsonModel, jsonObject);
    }
}
