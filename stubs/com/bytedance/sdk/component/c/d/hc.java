// Stand-in for the ad SDK's key-value store (hc): a named store kept in the host's preferences of that name.
package com.bytedance.sdk.component.c.d;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.component.storage.kv.KeyValueStore;
import com.bytedance.sdk.openadsdk.core.SdkContext;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class hc implements KeyValueStore {
    private final String name;

    public hc(String name) {
        this.name = name == null || name.isEmpty() ? "tt_sdk_store" : name;
    }

    private SharedPreferences prefs() {
        Context context = SdkContext.getContext();
        return context == null ? null : context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private void edit(java.util.function.Consumer<SharedPreferences.Editor> change) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            change.accept(editor);
            editor.apply();
        }
    }

    /** Empties the store. */
    public void d() { clear(); }
    public void d(String key, boolean value) { putBoolean(key, value); }
    public void d(String key, float value) { putFloat(key, value); }
    public void d(String key, int value) { putInt(key, value); }
    public void d(String key, Object value) { putString(key, value == null ? null : String.valueOf(value)); }
    public void d(String key, String value) { putString(key, value); }
    public void d(String key, Set<String> value) { putStringSet(key, value); }
    public void d(String key, long value) { putLong(key, value); }
    public boolean hc(String key, boolean defaultValue) { return getBoolean(key, defaultValue); }
    public float hc(String key, float defaultValue) {
        SharedPreferences prefs = prefs();
        try {
            return prefs == null ? defaultValue : prefs.getFloat(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }
    public int hc(String key, int defaultValue) { return getInt(key, defaultValue); }
    public String hc(String key, String defaultValue) { return getString(key, defaultValue); }
    public Set<String> hc(String key, HashSet<String> defaultValue) { return getStringSet(key, defaultValue); }
    public Set<String> hc(String key, Set<String> defaultValue) { return getStringSet(key, defaultValue); }
    public long hc(String key, long defaultValue) { return getLong(key, defaultValue); }

    @Override
    public String getString(String key, String defaultValue) {
        SharedPreferences prefs = prefs();
        try {
            return prefs == null ? defaultValue : prefs.getString(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    @Override
    public void putString(String key, String value) { edit(editor -> editor.putString(key, value)); }

    @Override
    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        SharedPreferences prefs = prefs();
        try {
            return prefs == null ? defaultValue : prefs.getStringSet(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    @Override
    public void putStringSet(String key, Set<String> value) {
        edit(editor -> editor.putStringSet(key, value == null ? null : new HashSet<>(value)));
    }

    @Override
    public int getInt(String key, int defaultValue) {
        SharedPreferences prefs = prefs();
        try {
            return prefs == null ? defaultValue : prefs.getInt(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    @Override
    public void putInt(String key, int value) { edit(editor -> editor.putInt(key, value)); }

    @Override
    public long getLong(String key, long defaultValue) {
        SharedPreferences prefs = prefs();
        try {
            return prefs == null ? defaultValue : prefs.getLong(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    @Override
    public void putLong(String key, long value) { edit(editor -> editor.putLong(key, value)); }

    @Override
    public void putFloat(String key, float value) { edit(editor -> editor.putFloat(key, value)); }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        SharedPreferences prefs = prefs();
        try {
            return prefs == null ? defaultValue : prefs.getBoolean(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    @Override
    public void putBoolean(String key, boolean value) { edit(editor -> editor.putBoolean(key, value)); }

    @Override
    public void remove(String key) { edit(editor -> editor.remove(key)); }

    @Override
    public void clear() { edit(SharedPreferences.Editor::clear); }

    @Override
    public boolean contains(String key) {
        SharedPreferences prefs = prefs();
        return prefs != null && prefs.contains(key);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> Map<String, T> getAll() {
        SharedPreferences prefs = prefs();
        return prefs == null ? new HashMap<>() : (Map<String, T>) new HashMap<>(prefs.getAll());
    }

    @Override
    public void readAll(Callback<Map<String, ?>> callback) {
        if (callback != null) {
            callback.onResult(getAll());
        }
    }
}
