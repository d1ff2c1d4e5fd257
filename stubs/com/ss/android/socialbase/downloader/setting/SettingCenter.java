// Stand-in for the download library's setting center: no settings are fetched, so every value is its default.
package com.ss.android.socialbase.downloader.setting;

import org.json.JSONObject;

public class SettingCenter {

    private static final SettingCenter instance = new SettingCenter();

    private final JSONObject settings = new JSONObject();

    public static SettingCenter getInstance() {
        return instance;
    }

    public long getLong(String key, long defaultValue) {
        return settings.optLong(key, defaultValue);
    }
}
