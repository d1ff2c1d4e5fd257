/*
 * Holds the logging settings: an on/off switch, the maximum file count, the upload interval and
 * the per-file size. fromJsonString parses text and delegates to fromJson, and toString writes the
 * four fields back into a JSON object. LogManager reads these values when starting or
 * reconfiguring the log service, and treats the file size as megabytes.
 */
package com.bytedance.sdk.openadsdk.core.log;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

public class LogConfig {
    /**
     * Size limit per log file in megabytes; LogManager multiplies it by 1024 * 1024 to get bytes.
     */
    public int maxFileSize;
    public boolean enabled;
    /**
     * Also passed to LogProxy.setLogLevel when LogManager reapplies a config after start-up.
     */
    public int uploadIntervalSeconds;
    public int maxFileCount;

    /**
     * Returns null for null or empty text and for malformed JSON, logging the parse error, so
     * callers must handle a null config.
     */
    public static LogConfig fromJsonString(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) return null;
        try {
            JSONObject data = new JSONObject(jsonString);
            return fromJson(data);
        } catch (JSONException e) {
            LogUtils.logError(StringHelper.getString(""), StringHelper.getString("").concat(String.valueOf(e)));
            return null;
        }
    }

    /**
     * optInt and optBoolean fall back to 0 and false for missing or unconvertible keys. A partial
     * object therefore yields a disabled config with zero limits.
     */
    public static LogConfig fromJson(JSONObject json) {
        if (json == null) return null;
        LogConfig config = new LogConfig();
        config.setMaxFileCount(json.optInt(StringHelper.getString("")));
        config.setUploadIntervalSeconds(json.optInt(StringHelper.getString("")));
        config.setMaxFileSize(json.optInt(StringHelper.getString("")));
        config.setEnabled(json.optBoolean(StringHelper.getString("")));
        return config;
    }

    public int getMaxFileSize() {
        return maxFileSize;
    }

    public void setMaxFileSize(int maxFileSize) {
        this.maxFileSize = maxFileSize;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getUploadIntervalSeconds() {
        return uploadIntervalSeconds;
    }

    public void setUploadIntervalSeconds(int uploadIntervalSeconds) {
        this.uploadIntervalSeconds = uploadIntervalSeconds;
    }


    public int getMaxFileCount() {
        return maxFileCount;
    }

    public void setMaxFileCount(int maxFileCount) {
        this.maxFileCount = maxFileCount;
    }

    @Override
    public String toString() {
        JSONObject result = new JSONObject();
        try {
            result.put(StringHelper.getString(""), getMaxFileCount());
            result.put(StringHelper.getString(""), getUploadIntervalSeconds());
            result.put(StringHelper.getString(""), getMaxFileSize());
            result.put(StringHelper.getString(""), isEnabled());
        } catch (JSONException e) {
            LogUtils.logThrowable(e);
        }
        return result.toString();
    }
}
