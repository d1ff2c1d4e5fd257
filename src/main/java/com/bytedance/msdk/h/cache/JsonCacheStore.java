/*
 * Saves a JSON array or object as its string form into a private SharedPreferences file, through
 * one lazily created shared instance. The file name is a StringHelper string joined to the key
 * suffix from MsdkCore, and the file is opened through PluginDirs with the AdManager context. Each
 * save reopens the file and writes one string entry.
 */
package com.bytedance.msdk.h.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.msdk.core.AdManager;
import com.bytedance.msdk.core.MsdkCore;
import com.bytedance.sdk.openadsdk.api.plugin.PluginDirs;

import org.json.JSONArray;
import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * 将 JSON 数据保存到 SharedPreferences
 */
public class JsonCacheStore {
    public static volatile JsonCacheStore instance;

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * building an instance; the volatile field makes the finished object visible to other threads.
     */
    public static JsonCacheStore getInstance() {
        if (instance == null) {
            synchronized (JsonCacheStore.class) {
                if (instance == null) {
                    instance = new JsonCacheStore();
                }
            }
        }
        return instance;
    }

    public void saveArray(final JSONArray array) {
        // Null input is ignored, so the stored value stays as it was.
        if (array == null) return;
        SharedPreferences cacheFile = PluginDirs.getSharedPreferences(AdManager.getContext(), StringHelper.getString("") + MsdkCore.getInstance().getKeySuffix(), Context.MODE_PRIVATE);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a later read in this process sees the new string even before the disk write ends.
        cacheFile.edit().putString(StringHelper.getString(""), array.toString()).apply();
    }

    public void saveObject(JSONObject object) {
        if (object == null) return;
        SharedPreferences cacheFile = PluginDirs.getSharedPreferences(AdManager.getContext(), StringHelper.getString("") + MsdkCore.getInstance().getKeySuffix(), Context.MODE_PRIVATE);
        cacheFile.edit().putString(StringHelper.getString(""), object.toString()).apply();
    }
}
