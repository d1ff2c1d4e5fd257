// Stand-in for the download library's downloader settings: no settings are fetched, so every value is 0.
package com.ss.android.socialbase.downloader.setting;

import org.json.JSONObject;

public class DownloaderSettings {

    private static final DownloaderSettings instance = new DownloaderSettings();

    private final JSONObject settings = new JSONObject();

    public static DownloaderSettings getInstance() {
        return instance;
    }

    public int getInt(String key) {
        return settings.optInt(key, 0);
    }
}
