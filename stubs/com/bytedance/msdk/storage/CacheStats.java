// Stand-in for the ad mediation SDK's preference store: a named store of the given context, kept in its shared preferences.
package com.bytedance.msdk.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.Map;

public class CacheStats {
    public final String name;
    public final Context context;

    public CacheStats(String name, Context context) {
        this.name = name;
        this.context = context;
    }

    public static CacheStats create(String name, Context context) {
        return new CacheStats(name, context);
    }

    public static CacheStats get(String name, Context context) {
        return create(name, context);
    }

    private SharedPreferences preferences() {
        return context == null ? null : context.getSharedPreferences(name == null ? "" : name, Context.MODE_PRIVATE);
    }

    private SharedPreferences.Editor editor() {
        SharedPreferences preferences = preferences();
        return preferences == null ? null : preferences.edit();
    }

    public void put(String key, String value) {
        SharedPreferences.Editor editor = editor();
        if (editor != null) {
            editor.putString(key, value).apply();
        }
    }

    public void put(String key, int value) {
        putInt(key, value);
    }

    public void put(String key, long value) {
        putLong(key, value);
    }

    public void put(String key, float value) {
        SharedPreferences.Editor editor = editor();
        if (editor != null) {
            editor.putFloat(key, value).apply();
        }
    }

    public void put(String key, boolean value) {
        putBoolean(key, value);
    }

    public void putString(String key, String value) {
        put(key, value);
    }

    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = editor();
        if (editor != null) {
            editor.putInt(key, value).apply();
        }
    }

    public void putLong(String key, long value) {
        SharedPreferences.Editor editor = editor();
        if (editor != null) {
            editor.putLong(key, value).apply();
        }
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = editor();
        if (editor != null) {
            editor.putBoolean(key, value).apply();
        }
    }

    public String get(String key, String defaultValue) {
        return getString(key, defaultValue);
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        SharedPreferences preferences = preferences();
        return preferences == null ? defaultValue : preferences.getString(key, defaultValue);
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defaultValue) {
        SharedPreferences preferences = preferences();
        return preferences == null ? defaultValue : preferences.getInt(key, defaultValue);
    }

    public long getLong(String key) {
        return getLong(key, 0L);
    }

    public long getLong(String key, long defaultValue) {
        SharedPreferences preferences = preferences();
        return preferences == null ? defaultValue : preferences.getLong(key, defaultValue);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        SharedPreferences preferences = preferences();
        return preferences == null ? defaultValue : preferences.getBoolean(key, defaultValue);
    }

    public float getFloat(String key, float defaultValue) {
        SharedPreferences preferences = preferences();
        return preferences == null ? defaultValue : preferences.getFloat(key, defaultValue);
    }

    public boolean contains(String key) {
        SharedPreferences preferences = preferences();
        return preferences != null && preferences.contains(key);
    }

    public Map<String, ?> getAll() {
        SharedPreferences preferences = preferences();
        return preferences == null ? Collections.emptyMap() : preferences.getAll();
    }

    public void clear() {
        SharedPreferences.Editor editor = editor();
        if (editor != null) {
            editor.clear().apply();
        }
    }

    public void remove(String key) {
        SharedPreferences.Editor editor = editor();
        if (editor != null) {
            editor.remove(key).apply();
        }
    }
}
