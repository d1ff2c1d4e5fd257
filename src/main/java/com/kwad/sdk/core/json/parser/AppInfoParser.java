/*
 * Maps the seven string fields of a CrashMonitorInfo to and from a flat JSON object. readFromJson
 * pulls each field with optString and turns the text "null" into an empty string. writeToJson adds
 * a field only when it is non-null and non-empty, so a read followed by a write drops blank values
 * instead of writing them back as empty strings. The JsonConverter overrides cast the generic
 * model and hand off to these static methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.crash.online.monitor.config.CrashMonitorInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class AppInfoParser implements JsonConverter {
    /**
     * A null json leaves the model unchanged. Otherwise all seven fields are overwritten, and a
     * missing key becomes an empty string because optString falls back to an empty string.
     */
    public static void readFromJson(CrashMonitorInfo crashMonitorInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        crashMonitorInfo.appId = json.optString(StringHelper.getString(""));
        // optString renders a JSON null as the text "null", so that text is mapped back to an
        // empty string. A literal string "null" sent in the input is cleared the same way.
        if (JSONObject.NULL.toString().equals(crashMonitorInfo.appId)) {
            crashMonitorInfo.appId = "";
        }
        crashMonitorInfo.appName = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(crashMonitorInfo.appName)) {
            crashMonitorInfo.appName = "";
        }
        crashMonitorInfo.appVersion = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(crashMonitorInfo.appVersion)) {
            crashMonitorInfo.appVersion = "";
        }
        crashMonitorInfo.packageName = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(crashMonitorInfo.packageName)) {
            crashMonitorInfo.packageName = "";
        }
        crashMonitorInfo.sdkVersion = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(crashMonitorInfo.sdkVersion)) {
            crashMonitorInfo.sdkVersion = "";
        }
        crashMonitorInfo.deviceId = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(crashMonitorInfo.deviceId)) {
            crashMonitorInfo.deviceId = "";
        }
        crashMonitorInfo.processName = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(crashMonitorInfo.processName)) {
            crashMonitorInfo.processName = "";
        }
    }

    /**
     * Fills the caller's object when one is passed, or a new one when json is null, and returns
     * that same object. For example, appId "" and appName "demo" result in only the appName key
     * being added.
     */
    public static JSONObject writeToJson(CrashMonitorInfo crashMonitorInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String appId = crashMonitorInfo.appId;
        // Null and empty values are both skipped, so these fields are never written as empty
        // strings.
        if (appId != null && !appId.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), crashMonitorInfo.appId);
        }
        String appName = crashMonitorInfo.appName;
        if (appName != null && !appName.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), crashMonitorInfo.appName);
        }
        String appVersion = crashMonitorInfo.appVersion;
        if (appVersion != null && !appVersion.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), crashMonitorInfo.appVersion);
        }
        String packageName = crashMonitorInfo.packageName;
        if (packageName != null && !packageName.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), crashMonitorInfo.packageName);
        }
        String sdkVersion = crashMonitorInfo.sdkVersion;
        if (sdkVersion != null && !sdkVersion.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), crashMonitorInfo.sdkVersion);
        }
        String deviceId = crashMonitorInfo.deviceId;
        if (deviceId != null && !deviceId.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), crashMonitorInfo.deviceId);
        }
        String processName = crashMonitorInfo.processName;
        if (processName != null && !processName.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), crashMonitorInfo.processName);
        }
        return json;
    }

    /**
     * Throws ClassCastException if given a model that is not a CrashMonitorInfo; toJson below
     * behaves the same way.
     */
    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFromJson((CrashMonitorInfo) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeToJson((CrashMonitorInfo) jsonModel, json);
    }
}
