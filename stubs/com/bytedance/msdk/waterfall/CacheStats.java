// Stand-in for the ad mediation SDK's preference store: a named store of the given context, kept in its shared preferences.
package com.bytedance.msdk.waterfall;

import android.content.Context;
import android.content.SharedPreferences;

public class CacheStats {
    public final String name;
    public final Context context;

    public CacheStats(String name, Context context) {
        this.name = name;
        this.context = context;
    }

    public static CacheStats of(String name, Context context) {
        return new CacheStats(name, context);
    }

    public static CacheStats getInstance(String name, Context context) {
        return of(name, context);
    }

    private SharedPreferences preferences() {
        return context == null ? null : context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        SharedPreferences preferences = preferences();
        if (preferences != null) {
            preferences.edit().putString(key, value).apply();
        }
    }

    public String get(String key, String defaultValue) {
        SharedPreferences preferences = preferences();
        return preferences == null ? defaultValue : preferences.getString(key, defaultValue);
    }

    public void remove(String key) {
        SharedPreferences preferences = preferences();
        if (preferences != null) {
            preferences.edit().remove(key).apply();
        }
    }

    public static CacheStats getStore(String name, Context context) {
        return of(name, context);
    }

    public String getString(String key, String defaultValue) {
        return get(key, defaultValue);
    }
}
