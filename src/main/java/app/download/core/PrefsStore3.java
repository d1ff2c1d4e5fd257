/*
 * Wraps the SharedPreferences of the application given by Utils.getApp(), with one shared instance
 * per preference name created lazily by getDefault. The lookup reads the static map, then checks
 * again under the class lock before creating, so concurrent first calls store a single instance.
 * Writes use apply, so they return before the change reaches disk.
 */
package app.download.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("ApplySharedPref")
public final class PrefsStore3 {

    public static final Map<String, PrefsStore3> instances = new HashMap<>();
    public SharedPreferences prefs;

    public PrefsStore3(String token, int mode) {
        // Opens the preference file named by token in the given Android mode.
        prefs = Utils.getApp().getSharedPreferences(token, mode);
    }

    public static PrefsStore3 getDefault() {
        String key = StringHelper.getString("");
        PrefsStore3 result = instances.get(key);
        if (result == null) {
            synchronized (PrefsStore3.class) {
                result = instances.get(key);
                if (result == null) {
                    result = new PrefsStore3(key, Context.MODE_PRIVATE);
                    instances.put(key, result);
                }
            }
        }
        return result;
    }

    public void putString3(@NonNull String key, String value) {
        if (key == null) {
            throw new NullPointerException(StringHelper.getString(""));
        }
        prefs.edit().putString(key, value).apply();
    }

    public void putBoolean2(@NonNull String key, boolean value) {
        if (key == null) {
            throw new NullPointerException(StringHelper.getString(""));
        }
        prefs.edit().putBoolean(key, value).apply();
    }

    public int getInt(@NonNull String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public String getString(@NonNull String key, String defaultValue) {
        if (key == null) {
            throw new NullPointerException(StringHelper.getString(""));
        }
        return prefs.getString(key, defaultValue);
    }

}
