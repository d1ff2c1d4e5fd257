// Stand-in for the download library's settings: no settings are fetched, so every value is its default.
package com.ss.android.socialbase.downloader.settings;

import org.json.JSONObject;

public class DownloadSettings {

    private static final DownloadSettings instance = new DownloadSettings();

    private final JSONObject settings = new JSONObject();

    public static DownloadSettings getInstance() {
        return instance;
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
}
