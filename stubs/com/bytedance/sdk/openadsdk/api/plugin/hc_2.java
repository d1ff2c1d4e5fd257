// Stand-in for the ad SDK's plug-in folder helper (obfuscated name): the app's own folders.
package com.bytedance.sdk.openadsdk.api.plugin;

import android.content.Context;

import java.io.File;

public class hc_2 {

    /** The app's external folder of the given type. */
    public static File d(Context context, String type) {
        return context == null ? null : context.getExternalFilesDir(type);
    }

    /** The app's private folder of the given name, made when missing. */
    public static File d(Context context, String name, int mode) {
        return context == null ? null : context.getDir(name, mode);
    }

    /** The app's files folder. */
    public static File d(Context context) {
        return context == null ? null : context.getFilesDir();
    }

    /** The app's preferences of the given name. */
    public static android.content.SharedPreferences hc(Context context, String name, int mode) {
        return context == null ? null : context.getSharedPreferences(name, mode);
    }
}
