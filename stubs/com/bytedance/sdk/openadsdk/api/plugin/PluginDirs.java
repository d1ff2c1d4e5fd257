// Stand-in for the ad SDK's plug-in folders and preferences: the host's own folders and preferences.
package com.bytedance.sdk.openadsdk.api.plugin;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

public class PluginDirs {
    public static SharedPreferences getSharedPreferences(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }

    public static File getPluginDir(Context context) {
        return context.getDir("pangle_plugin", Context.MODE_PRIVATE);
    }

    public static File getPluginDir(Context context, String name) {
        return name == null ? getPluginDir(context) : new File(getPluginDir(context), name);
    }

    public static File getPluginDataDir(Context context) {
        return context.getDir("pangle_plugin_data", Context.MODE_PRIVATE);
    }

    public static File getBaseDir(Context context) {
        return context.getFilesDir();
    }

    public static File getCurrentDir(Context context) {
        return getPluginDir(context);
    }

    public static File getDir(Context context) {
        return context.getCacheDir();
    }

    public static File getDir(Context context, String name) {
        return context.getDir(name, Context.MODE_PRIVATE);
    }

    public static File getDir(Context context, String name, int mode) {
        return context.getDir(name, mode);
    }

    public static File getCacheDir(Context context) {
        return context.getCacheDir();
    }

    public static File getInternalCacheDir(Context context) {
        return context.getCacheDir();
    }

    public static File getExternalCacheDir(Context context) {
        return context.getExternalCacheDir();
    }

    public static File getFilesDir(Context context) {
        return context.getFilesDir();
    }

    public static File getInternalDir(Context context) {
        return context.getFilesDir();
    }

    public static File getExternalFilesDir(Context context, String type) {
        return context.getExternalFilesDir(type);
    }

    public static File getExternalDir(Context context, String type) {
        return context.getExternalFilesDir(type);
    }
}
