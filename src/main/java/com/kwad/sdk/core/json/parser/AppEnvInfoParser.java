/*
 * Maps an AppEnvInfo, the device and app details held by AppEnvInfoHandler, onto a flat JSONObject
 * and back. fromJson reads each field with optInt or optString and turns a JSON null into an empty
 * string. toJson writes only fields that are non-zero or non-empty, and the read defaults restore
 * the omitted ones, so a round trip gives back the same values. The JsonConverter overrides at the
 * end cast a JsonModel to AppEnvInfo and call the static pair, throwing ClassCastException for any
 * other model.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.AppEnvInfoHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * @see AppEnvInfoHandler.AppEnvInfo
 */
public final class AppEnvInfoParser implements JsonConverter {

    /**
     * A null object returns with the model untouched. A missing int key reads as 0 and a missing
     * string key as an empty string.
     */
    public static void fromJson(AppEnvInfoHandler.AppEnvInfo appEnvInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // For a JSON null value optString gives the text "null", which the check below turns into
        // an empty string. A real string "null" is cleared the same way. The same pair of lines
        // repeats for every string field.
        appEnvInfo.osVersion = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(appEnvInfo.osVersion)) {
            appEnvInfo.osVersion = "";
        }
        // optInt also accepts a numeric string and falls back to 0 when the value can't be
        // converted.
        appEnvInfo.osType = jSONObject.optInt(StringHelper.getString(""));
        appEnvInfo.manufacturer = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(appEnvInfo.manufacturer)) {
            appEnvInfo.manufacturer = "";
        }
        // screenWidth and screenHeight are read at separate points, and each defaults to 0 on its
        // own.
        appEnvInfo.screenWidth = jSONObject.optInt(StringHelper.getString(""));
        appEnvInfo.sdkType = jSONObject.optInt(StringHelper.getString(""));
        appEnvInfo.appVersion = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(appEnvInfo.appVersion)) {
            appEnvInfo.appVersion = "";
        }
        appEnvInfo.appName = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(appEnvInfo.appName)) {
            appEnvInfo.appName = "";
        }
        appEnvInfo.appId = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(appEnvInfo.appId)) {
            appEnvInfo.appId = "";
        }
        appEnvInfo.deviceId = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(appEnvInfo.deviceId)) {
            appEnvInfo.deviceId = "";
        }
        appEnvInfo.imei = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(appEnvInfo.imei)) {
            appEnvInfo.imei = "";
        }
        appEnvInfo.model = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(appEnvInfo.model)) {
            appEnvInfo.model = "";
        }
        appEnvInfo.language = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(appEnvInfo.language)) {
            appEnvInfo.language = "";
        }
        appEnvInfo.networkType = jSONObject.optInt(StringHelper.getString(""));
        appEnvInfo.networkOperator = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(appEnvInfo.networkOperator)) {
            appEnvInfo.networkOperator = "";
        }
        appEnvInfo.screenHeight = jSONObject.optInt(StringHelper.getString(""));
        appEnvInfo.ipAddress = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(appEnvInfo.ipAddress)) {
            appEnvInfo.ipAddress = "";
        }
        appEnvInfo.userAgent = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(appEnvInfo.userAgent)) {
            appEnvInfo.userAgent = "";
        }
        appEnvInfo.statusBarHeight = jSONObject.optInt(StringHelper.getString(""));
        // A fractional JSON number here is cut to its integer part by optInt, not rounded.
        appEnvInfo.screenDensity = jSONObject.optInt(StringHelper.getString(""));
        appEnvInfo.nativeSdkVersion = jSONObject.optInt(StringHelper.getString(""));
        // Keys in the object that are not read here are ignored.
        appEnvInfo.orientation = jSONObject.optInt(StringHelper.getString(""));
    }

    /**
     * Writes into the given object, or into a new one when it is null, and returns that same
     * object.
     */
    public static JSONObject toJson(AppEnvInfoHandler.AppEnvInfo appEnvInfo, JSONObject jSONObject) {
        JSONObject jSONObject2 = jSONObject == null ? new JSONObject() : jSONObject;
        String osVersion = appEnvInfo.osVersion;
        // A null or empty string is skipped, so the key is absent and fromJson reads it back as an
        // empty string. The same test guards every string field below.
        if (osVersion != null && !osVersion.equals("")) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), appEnvInfo.osVersion);
        }
        int osType = appEnvInfo.osType;
        // Zero is skipped for ints because a missing key reads back as 0, so omitting it loses
        // nothing. Every int field here follows this rule.
        if (osType != 0) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), osType);
        }
        String manufacturer = appEnvInfo.manufacturer;
        if (manufacturer != null && !manufacturer.equals("")) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), appEnvInfo.manufacturer);
        }
        int screenWidth = appEnvInfo.screenWidth;
        // Example: a screenWidth of 1080 is written and read back as 1080. A width of 0 writes
        // nothing, and optInt returns 0 for the missing key.
        if (screenWidth != 0) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), screenWidth);
        }
        int sdkType = appEnvInfo.sdkType;
        if (sdkType != 0) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), sdkType);
        }
        String appVersion = appEnvInfo.appVersion;
        if (appVersion != null && !appVersion.equals("")) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), appEnvInfo.appVersion);
        }
        String appName = appEnvInfo.appName;
        if (appName != null && !appName.equals("")) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), appEnvInfo.appName);
        }
        String appId = appEnvInfo.appId;
        if (appId != null && !appId.equals("")) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), appEnvInfo.appId);
        }
        String deviceId = appEnvInfo.deviceId;
        if (deviceId != null && !deviceId.equals("")) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), appEnvInfo.deviceId);
        }
        String imei = appEnvInfo.imei;
        if (imei != null && !imei.equals("")) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), appEnvInfo.imei);
        }
        String model = appEnvInfo.model;
        if (model != null && !model.equals("")) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), appEnvInfo.model);
        }
        String language = appEnvInfo.language;
        if (language != null && !language.equals("")) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), appEnvInfo.language);
        }
        int networkType = appEnvInfo.networkType;
        if (networkType != 0) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), networkType);
        }
        String networkOperator = appEnvInfo.networkOperator;
        if (networkOperator != null && !networkOperator.equals("")) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), appEnvInfo.networkOperator);
        }
        int screenHeight = appEnvInfo.screenHeight;
        if (screenHeight != 0) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), screenHeight);
        }
        String ipAddress = appEnvInfo.ipAddress;
        if (ipAddress != null && !ipAddress.equals("")) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), appEnvInfo.ipAddress);
        }
        String userAgent = appEnvInfo.userAgent;
        if (userAgent != null && !userAgent.equals("")) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), appEnvInfo.userAgent);
        }
        int statusBarHeight = appEnvInfo.statusBarHeight;
        if (statusBarHeight != 0) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), statusBarHeight);
        }
        int screenDensity = appEnvInfo.screenDensity;
        if (screenDensity != 0) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), screenDensity);
        }
        int nativeSdkVersion = appEnvInfo.nativeSdkVersion;
        if (nativeSdkVersion != 0) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), nativeSdkVersion);
        }
        int orientation = appEnvInfo.orientation;
        if (orientation != 0) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), orientation);
        }
        return jSONObject2;
    }

    /**
     * The cast makes this converter usable only with AppEnvInfo models; other JsonModel types
     * throw ClassCastException.
     */
    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((AppEnvInfoHandler.AppEnvInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AppEnvInfoHandler.AppEnvInfo) jsonModel, jSONObject);
    }
}
