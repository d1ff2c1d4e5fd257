/*
 * Wraps a JSON object and reads seven settings from it. Each setting has a fixed default that is
 * used both when the object is null and when its key is missing, and the boolean getters treat
 * only the integer 1 as true.
 */
package com.bytedance.sdk.openadsdk.core.download;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class AdConfig {

    public JSONObject config;

    public AdConfig(JSONObject config) {
        this.config = config;
    }

    public int getMaxCount() {
        if (config == null) return 1;
        return config.optInt(StringHelper.getString(""), 1);
    }

    /**
     * Defaults to false, unlike isSwitchOn and isAllowed, which default to true; AdEventReporter
     * reports nothing while this is false.
     */
    public boolean isEnabled() {
        if (config == null) return false;
        return config.optInt(StringHelper.getString(""), 0) == 1;
    }

    /**
     * AdEventReporter uses this as a delay in seconds, so the default of 300 becomes a delay of
     * 300000 ms.
     */
    public long getIntervalSeconds() {
        if (config == null) return 300L;
        return config.optLong(StringHelper.getString(""), 300L);
    }

    public boolean isSwitchOn() {
        if (config == null) return true;
        return config.optInt(StringHelper.getString(""), 1) == 1;
    }

    public int getLimit() {
        if (config == null) return 1;
        return config.optInt(StringHelper.getString(""), 1);
    }

    public boolean isAllowed() {
        if (config == null) return true;
        return config.optInt(StringHelper.getString(""), 1) == 1;
    }

    public long getDurationSeconds() {
        if (config == null) return 1800L;
        return config.optLong(StringHelper.getString(""), 1800L);
    }
}
