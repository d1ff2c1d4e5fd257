// Stand-in for the download library's server settings: no settings are fetched, so every value is its default.
package com.ss.android.socialbase.downloader.setting;

import org.json.JSONObject;

public class DownloadSettings {

    private static final DownloadSettings global = new DownloadSettings(new JSONObject());

    private final JSONObject settings;

    public DownloadSettings(JSONObject settings) {
        this.settings = settings;
    }

    public static DownloadSettings getGlobal() {
        return global;
    }

    public static DownloadSettings getInstance() {
        return global;
    }

    public int getInt(String key) {
        return settings.optInt(key, 0);
    }

    public int optInt(String key, int defaultValue) {
        return settings.optInt(key, defaultValue);
    }

    public long optLong(String key, long defaultValue) {
        return settings.optLong(key, defaultValue);
    }

    public boolean optBoolean(String key, boolean defaultValue) {
        return settings.optBoolean(key, defaultValue);
    }

    public boolean isEnabled(String key) {
        return settings.optInt(key, 0) == 1;
    }

    /** The settings of one task; no settings are fetched, so each task has the global defaults. */
    public static DownloadSettings forTask(int taskId) {
        return global;
    }

    public JSONObject getJson(String key) {
        return settings.optJSONObject(key);
    }
}
