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

    public static void fromJson(AppEnvInfoHandler.AppEnvInfo appEnvInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        appEnvInfo.osVersion = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(appEnvInfo.osVersion)) {
            appEnvInfo.osVersion = "";
        }
        appEnvInfo.osType = jSONObject.optInt(StringHelper.getString(""));
        appEnvInfo.manufacturer = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(appEnvInfo.manufacturer)) {
            appEnvInfo.manufacturer = "";
        }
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
        appEnvInfo.screenDensity = jSONObject.optInt(StringHelper.getString(""));
        appEnvInfo.nativeSdkVersion = jSONObject.optInt(StringHelper.getString(""));
        appEnvInfo.orientation = jSONObject.optInt(StringHelper.getString(""));
    }

    public static JSONObject toJson(AppEnvInfoHandler.AppEnvInfo appEnvInfo, JSONObject jSONObject) {
        JSONObject jSONObject2 = jSONObject == null ? new JSONObject() : jSONObject;
        String str = appEnvInfo.osVersion;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), appEnvInfo.osVersion);
        }
        int i = appEnvInfo.osType;
        if (i != 0) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), i);
        }
        String str2 = appEnvInfo.manufacturer;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), appEnvInfo.manufacturer);
        }
        int i2 = appEnvInfo.screenWidth;
        if (i2 != 0) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), i2);
        }
        int i3 = appEnvInfo.sdkType;
        if (i3 != 0) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), i3);
        }
        String str3 = appEnvInfo.appVersion;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), appEnvInfo.appVersion);
        }
        String str4 = appEnvInfo.appName;
        if (str4 != null && !str4.equals("")) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), appEnvInfo.appName);
        }
        String str5 = appEnvInfo.appId;
        if (str5 != null && !str5.equals("")) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), appEnvInfo.appId);
        }
        String str6 = appEnvInfo.deviceId;
        if (str6 != null && !str6.equals("")) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), appEnvInfo.deviceId);
        }
        String str7 = appEnvInfo.imei;
        if (str7 != null && !str7.equals("")) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), appEnvInfo.imei);
        }
        String str8 = appEnvInfo.model;
        if (str8 != null && !str8.equals("")) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), appEnvInfo.model);
        }
        String str9 = appEnvInfo.language;
        if (str9 != null && !str9.equals("")) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), appEnvInfo.language);
        }
        int i4 = appEnvInfo.networkType;
        if (i4 != 0) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), i4);
        }
        String str10 = appEnvInfo.networkOperator;
        if (str10 != null && !str10.equals("")) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), appEnvInfo.networkOperator);
        }
        int i5 = appEnvInfo.screenHeight;
        if (i5 != 0) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), i5);
        }
        String str11 = appEnvInfo.ipAddress;
        if (str11 != null && !str11.equals("")) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), appEnvInfo.ipAddress);
        }
        String str12 = appEnvInfo.userAgent;
        if (str12 != null && !str12.equals("")) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), appEnvInfo.userAgent);
        }
        int i6 = appEnvInfo.statusBarHeight;
        if (i6 != 0) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), i6);
        }
        int i7 = appEnvInfo.screenDensity;
        if (i7 != 0) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), i7);
        }
        int i8 = appEnvInfo.nativeSdkVersion;
        if (i8 != 0) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), i8);
        }
        int i9 = appEnvInfo.orientation;
        if (i9 != 0) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), i9);
        }
        return jSONObject2;
    }

    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((AppEnvInfoHandler.AppEnvInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AppEnvInfoHandler.AppEnvInfo) jsonModel, jSONObject);
    }
}
