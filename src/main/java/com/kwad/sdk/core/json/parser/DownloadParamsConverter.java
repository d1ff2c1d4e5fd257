/*
 * Maps a DownloadParams model to and from a JSONObject, one field per key, with every key produced
 * by StringHelper.getString. fromJson reads each field with the optX accessors, so a missing key
 * yields "", 0 or false, and a JSON null in a string field becomes "". toJson writes only fields
 * that differ from those defaults, so reading its output back restores the same values. The two
 * instance methods let generic JsonConverter callers reach these static methods through a
 * JsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.download.DownloadParams;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * Stateless; both static methods act only on the model and JSONObject they are given.
 */
public final class DownloadParamsConverter implements JsonConverter {
    /**
     * With a non-null jsonObject all fifteen fields are overwritten in this order, even when their
     * keys are absent. A null jsonObject returns at once and leaves the model untouched.
     * downloadParams must be non-null whenever jsonObject is non-null.
     */
    public static void fromJson(DownloadParams downloadParams, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        downloadParams.mDownloadid = jsonObject.optString(StringHelper.getString(""));
        // optString turns a JSON null into the text "null" of JSONObject.NULL, so this comparison
        // maps it to an empty string; a real string with that same text is also cleared. The same
        // pattern follows each string field.
        if (JSONObject.NULL.toString().equals(downloadParams.mDownloadid)) {
            downloadParams.mDownloadid = "";
        }
        downloadParams.mAppName = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(downloadParams.mAppName)) {
            downloadParams.mAppName = "";
        }
        downloadParams.mPkgname = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(downloadParams.mPkgname)) {
            downloadParams.mPkgname = "";
        }
        downloadParams.mVersion = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(downloadParams.mVersion)) {
            downloadParams.mVersion = "";
        }
        downloadParams.mVersionCode = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(downloadParams.mVersionCode)) {
            downloadParams.mVersionCode = "";
        }
        // optLong returns 0 for a missing or non-numeric value, while numeric strings are coerced,
        // so "42" gives 42.
        downloadParams.mAppSize = jsonObject.optLong(StringHelper.getString(""));
        downloadParams.mFileMd5 = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(downloadParams.mFileMd5)) {
            downloadParams.mFileMd5 = "";
        }
        downloadParams.mFileUrl = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(downloadParams.mFileUrl)) {
            downloadParams.mFileUrl = "";
        }
        downloadParams.mAppIcon = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(downloadParams.mAppIcon)) {
            downloadParams.mAppIcon = "";
        }
        downloadParams.mShortDesc = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(downloadParams.mShortDesc)) {
            downloadParams.mShortDesc = "";
        }
        // mTaskId and downloadPlace are read with optInt and default to 0 like mAppSize.
        downloadParams.mTaskId = jsonObject.optInt(StringHelper.getString(""));
        downloadParams.filePath = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(downloadParams.filePath)) {
            downloadParams.filePath = "";
        }
        // optBoolean gives false when the key is absent, and it also accepts the strings true and
        // false.
        downloadParams.requestInstallPermission = jsonObject.optBoolean(StringHelper.getString(""));
        downloadParams.downloadEnablePause = jsonObject.optBoolean(StringHelper.getString(""));
        downloadParams.downloadPlace = jsonObject.optInt(StringHelper.getString(""));
    }

    /**
     * Writes into the given jsonObject and returns it, or into a new one when null is passed.
     * Fields holding null, "", 0 or false are skipped rather than written, so a reused jsonObject
     * keeps whatever it already held under those keys.
     */
    public static JSONObject toJson(DownloadParams downloadParams, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (downloadParams.mDownloadid != null && !downloadParams.mDownloadid.equals("")) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), downloadParams.mDownloadid);
        }
        if (downloadParams.mAppName != null && !downloadParams.mAppName.equals("")) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), downloadParams.mAppName);
        }
        if (downloadParams.mPkgname != null && !downloadParams.mPkgname.equals("")) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), downloadParams.mPkgname);
        }
        if (downloadParams.mVersion != null && !downloadParams.mVersion.equals("")) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), downloadParams.mVersion);
        }
        if (downloadParams.mVersionCode != null && !downloadParams.mVersionCode.equals("")) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), downloadParams.mVersionCode);
        }
        // Zero counts as unset: an mAppSize of 0 is left out, and fromJson's optLong reads the
        // absent key back as 0.
        if (downloadParams.mAppSize != 0) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), downloadParams.mAppSize);
        }
        if (downloadParams.mFileMd5 != null && !downloadParams.mFileMd5.equals("")) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), downloadParams.mFileMd5);
        }
        if (downloadParams.mFileUrl != null && !downloadParams.mFileUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), downloadParams.mFileUrl);
        }
        if (downloadParams.mAppIcon != null && !downloadParams.mAppIcon.equals("")) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), downloadParams.mAppIcon);
        }
        if (downloadParams.mShortDesc != null && !downloadParams.mShortDesc.equals("")) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), downloadParams.mShortDesc);
        }
        if (downloadParams.mTaskId != 0) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), downloadParams.mTaskId);
        }
        if (downloadParams.filePath != null && !downloadParams.filePath.equals("")) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), downloadParams.filePath);
        }
        // Only true is written; a false flag is omitted, and fromJson's optBoolean restores it as
        // false.
        if (downloadParams.requestInstallPermission) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), downloadParams.requestInstallPermission);
        }
        if (downloadParams.downloadEnablePause) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), downloadParams.downloadEnablePause);
        }
        if (downloadParams.downloadPlace != 0) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), downloadParams.downloadPlace);
        }
        // When the caller passed a non-null object, this is that same instance.
        return jsonObject;
    }

    /**
     * Casts to DownloadParams, so passing another JsonModel type throws ClassCastException.
     */
    @Override // com.kwad.sdk.core.JsonConverter
    public final void fromJson(JsonModel jsonModel, JSONObject jsonObject) {
        fromJson((DownloadParams) jsonModel, jsonObject);
    }

    /**
     * Same cast rule as fromJson; the result is whatever the static toJson returns.
     */
    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((DownloadParams) jsonModel, jsonObject);
    }
}
