// Stand-in for the ad SDK's RomChecker, written from its callers (the SDK's own class is not in this project).
package com.bytedance.app.system;

import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

import app.download.core.StringHelper;

/** Tells the kind of ROM the device runs, by its build values and its version property. */
public class RomChecker {

    public static boolean isHooked() {
        return contains(Build.VERSION.INCREMENTAL, StringHelper.getString(""));
    }

    public static boolean isTestBuild() {
        return contains(Build.TAGS, StringHelper.getString(""));
    }

    /** The ROM's version property, or "" when the device has none. */
    public static String getBuildProp() {
        return RomUtils.execCommand(StringHelper.getString(""));
    }

    public static boolean isVendor(String buildProp) {
        return contains(buildProp, StringHelper.getString(""));
    }

    public static boolean contains(String value, String marker) {
        return !TextUtils.isEmpty(value) && !TextUtils.isEmpty(marker)
                && value.toLowerCase(Locale.getDefault()).contains(marker);
    }
}
