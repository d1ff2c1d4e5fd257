/*
 * Static helpers that read and write int, String and boolean values in one private
 * SharedPreferences file. They use a Context taken from AdRules.instance when the class
 * initializes. Each accessor treats a null context as an error through KotlinChecks.throwJavaNpe
 * and catches every exception, so callers never see a throw. Reads fall back to a fixed value and
 * failed writes are dropped.
 */
package app.download.core;

import android.annotation.SuppressLint;
import android.content.Context;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SuppressLint("StaticFieldLeak")
public final class SharedPrefs {
    public static final String prefsName = StringHelper.getString(StringHelper.getString(""));
    @Nullable
    public static Context context = AdRules.instance.getContext();

    @JvmStatic
    public static final int getIntPref(@Nullable String key, int defValue) {
        try {
            Context appContext = context;
            if (appContext == null) {
                KotlinChecks.throwJavaNpe();
            }

            return appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getInt(key, defValue);
        } catch (Exception e) {
            // Any failure, including a null context, yields 0.
            return 0;
        }
    }

    @JvmStatic
    @NotNull
    public static final String getStringPref(@Nullable String key, @Nullable String defValue) {
        try {
            Context appContext = context;
            if (appContext == null) {
                KotlinChecks.throwJavaNpe();
            }

            // String.valueOf turns a null stored or default value into the text "null", not a null
            // reference.
            return String.valueOf(appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, defValue));
        } catch (Exception e) {
            // Any failure yields the empty string.
            return "";
        }
    }

    @JvmStatic
    public static final boolean getBooleanPref(@Nullable String key, boolean defValue) {
        try {
            Context appContext = context;
            if (appContext == null) {
                KotlinChecks.throwJavaNpe();
            }

            return appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getBoolean(key, defValue);
        } catch (Exception e) {
            e.printStackTrace();
            // Boolean reads fall back to the caller's default on failure.
            return defValue;
        }
    }

    @JvmStatic
    public static final void putIntPref(@Nullable String key, int value) {
        try {
            Context appContext = context;
            if (appContext == null) {
                KotlinChecks.throwJavaNpe();
            }

            // apply updates the in-memory value at once and writes to disk in the background.
            appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JvmStatic
    public static final void putBooleanPref(@Nullable String key, boolean value) {
        try {
            Context appContext = context;
            if (appContext == null) {
                KotlinChecks.throwJavaNpe();
            }

            appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    public final Context getContext() {
        return context;
    }
}
