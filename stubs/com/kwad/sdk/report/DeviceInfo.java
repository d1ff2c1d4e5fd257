// Stand-in for the ad SDK's sampling logger device description: holds what its host sets
package com.kwad.sdk.report;

import com.kwad.sdk.utils.JsonUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class DeviceInfo {
    private String appId;
    private String sdkVersion;
    private String oaid;
    private String androidId;
    private String deviceId;
    private String hardwareId;
    private String userId;
    private String imei;
    private String appVersion;
    private boolean encryptDisable;
    private Map<String, String> headers = new HashMap<>();
    private JSONObject extras = new JSONObject();
    private String uploadUrl = "";

    public static DeviceInfo create() {
        return new DeviceInfo();
    }

    public DeviceInfo setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public DeviceInfo setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
        return this;
    }

    public DeviceInfo setOaid(String oaid) {
        this.oaid = oaid;
        return this;
    }

    public DeviceInfo setAndroidId(String androidId) {
        this.androidId = androidId;
        return this;
    }

    public DeviceInfo setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public DeviceInfo setHardwareId(String hardwareId) {
        this.hardwareId = hardwareId;
        return this;
    }

    public DeviceInfo setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public DeviceInfo setEncryptDisable(boolean encryptDisable) {
        this.encryptDisable = encryptDisable;
        return this;
    }

    public DeviceInfo setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public DeviceInfo setHeaders(Map<String, String> headers) {
        this.headers = headers == null ? new HashMap<>() : headers;
        return this;
    }

    public DeviceInfo setExtras(JSONObject extras) {
        this.extras = extras == null ? new JSONObject() : extras;
        return this;
    }

    public String getAppId() {
        return appId;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getOaid() {
        return oaid;
    }

    public String getAndroidId() {
        return androidId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getImei() {
        return imei;
    }

    public boolean isPlainBody() {
        return encryptDisable;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public Map<String, String> getRequestHeader() {
        return new HashMap<>(headers);
    }

    public JSONObject getCommonParams() {
        JSONObject params = new JSONObject();
        JsonUtils.putValue(params, "appId", appId);
        JsonUtils.putValue(params, "sdkVersion", sdkVersion);
        JsonUtils.putValue(params, "appVersion", appVersion);
        JsonUtils.putValue(params, "userId", userId);
        JsonUtils.putValue(params, "hardwareId", hardwareId);
        JsonUtils.putValue(params, "extras", extras);
        return params;
    }

    public JSONObject getRequestBody() {
        return getCommonParams();
    }
}
