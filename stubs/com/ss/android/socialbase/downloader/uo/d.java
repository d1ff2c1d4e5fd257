// Stand-in for the download library's settings (obfuscated name): a download's settings JSON, or the global one, read with defaults; no settings are fetched, so the global one is empty.
package com.ss.android.socialbase.downloader.uo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class d {
    private static final JSONObject GLOBAL = new JSONObject();
    private static final d GLOBAL_SETTINGS = new d(GLOBAL);
    private static final Map<Integer, d> BY_ID = new HashMap<>();

    private final JSONObject json;

    private d(JSONObject json) {
        this.json = json == null ? new JSONObject() : json;
    }

    public static d b() {
        return GLOBAL_SETTINGS;
    }

    public static JSONObject hc() {
        return GLOBAL;
    }

    public static synchronized d d(int downloadId) {
        d settings = BY_ID.get(downloadId);
        return settings == null ? GLOBAL_SETTINGS : settings;
    }

    public static d d(JSONObject settingsJson) {
        return settingsJson == null ? GLOBAL_SETTINGS : new d(settingsJson);
    }

    public static synchronized void d(int downloadId, JSONObject settingsJson) {
        if (settingsJson != null) {
            BY_ID.put(downloadId, new d(settingsJson));
        }
    }

    public int d(String key, int defaultValue) {
        return json.optInt(key, defaultValue);
    }

    public long d(String key, long defaultValue) {
        return json.optLong(key, defaultValue);
    }

    public double d(String key, double defaultValue) {
        return json.optDouble(key, defaultValue);
    }

    public boolean d(String key) {
        return json.optInt(key, 0) == 1;
    }

    public int hc(String key) {
        return json.optInt(key, 0);
    }

    public boolean hc(String key, boolean defaultValue) {
        return json.optBoolean(key, defaultValue);
    }

    public String b(String key) {
        return json.optString(key, null);
    }

    public String d(String key, String defaultValue) {
        return json.optString(key, defaultValue);
    }

    public JSONArray u(String key) {
        return json.optJSONArray(key);
    }

    public JSONObject c(String key) {
        return json.optJSONObject(key);
    }

    public static d d(long downloadId) {
        return d((int) downloadId);
    }

    public static d d(com.ss.android.socialbase.downloader.h.b info) {
        return d(info == null ? 0 : info.h());
    }
}
