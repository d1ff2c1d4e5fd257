// Stand-in for the ad SDK's store factory: each named store is the host's preferences of that name.
package com.bytedance.sdk.openadsdk.core.appenv;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.component.storage.kv.KeyValueStore;
import com.bytedance.sdk.openadsdk.core.SdkContext;

public class CacheFactory {
    public static KeyValueStore get(String name) {
        return getStore(name);
    }

    public static KeyValueStore getStore(final String name) {
        return new KeyValueStore() {
            private SharedPreferences prefs() {
                Context context = SdkContext.getContext();
                return context == null ? null : context.getSharedPreferences(name == null ? "tt_sdk_store" : name, Context.MODE_PRIVATE);
            }

            @Override
            public String getString(String key, String defaultValue) {
                SharedPreferences prefs = prefs();
                return prefs == null ? defaultValue : prefs.getString(key, defaultValue);
            }

            @Override
            public void putString(String key, String value) {
                SharedPreferences prefs = prefs();
                if (prefs != null) {
                    prefs.edit().putString(key, value).apply();
                }
            }

            @Override
            public java.util.Set<String> getStringSet(String key, java.util.Set<String> defaultValue) {
                SharedPreferences prefs = prefs();
                return prefs == null ? defaultValue : prefs.getStringSet(key, defaultValue);
            }

            @Override
            public void putStringSet(String key, java.util.Set<String> value) {
                SharedPreferences prefs = prefs();
                if (prefs != null) {
                    prefs.edit().putStringSet(key, value).apply();
                }
            }

            @Override
            public int getInt(String key, int defaultValue) {
                SharedPreferences prefs = prefs();
                return prefs == null ? defaultValue : prefs.getInt(key, defaultValue);
            }

            @Override
            public void putInt(String key, int value) {
                SharedPreferences prefs = prefs();
                if (prefs != null) {
                    prefs.edit().putInt(key, value).apply();
                }
            }

            @Override
            public long getLong(String key, long defaultValue) {
                SharedPreferences prefs = prefs();
                return prefs == null ? defaultValue : prefs.getLong(key, defaultValue);
            }

            @Override
            public void putLong(String key, long value) {
                SharedPreferences prefs = prefs();
                if (prefs != null) {
                    prefs.edit().putLong(key, value).apply();
                }
            }

            @Override
            public void putFloat(String key, float value) {
                SharedPreferences prefs = prefs();
                if (prefs != null) {
                    prefs.edit().putFloat(key, value).apply();
                }
            }

            @Override
            public boolean getBoolean(String key, boolean defaultValue) {
                SharedPreferences prefs = prefs();
                return prefs == null ? defaultValue : prefs.getBoolean(key, defaultValue);
            }

            @Override
            public void putBoolean(String key, boolean value) {
                SharedPreferences prefs = prefs();
                if (prefs != null) {
                    prefs.edit().putBoolean(key, value).apply();
                }
            }

            @Override
            public void remove(String key) {
                SharedPreferences prefs = prefs();
                if (prefs != null) {
                    prefs.edit().remove(key).apply();
                }
            }

            @Override
            public void clear() {
                SharedPreferences prefs = prefs();
                if (prefs != null) {
                    prefs.edit().clear().apply();
                }
            }

            @Override
            public boolean contains(String key) {
                SharedPreferences prefs = prefs();
                return prefs != null && prefs.contains(key);
            }

            @Override
            @SuppressWarnings("unchecked")
            public <T> java.util.Map<String, T> getAll() {
                SharedPreferences prefs = prefs();
                return prefs == null ? new java.util.HashMap<String, T>() : new java.util.HashMap<String, T>((java.util.Map<String, T>) prefs.getAll());
            }

            @Override
            public void readAll(Callback<java.util.Map<String, ?>> callback) {
                callback.onResult(this.<Object>getAll());
            }
        };
    }
}
