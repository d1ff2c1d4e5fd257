// Stand-in for the ad SDK's device info helper (obfuscated name): values of the system build and screen.
package com.kwad.sdk.utils;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

public final class br {
    private br() {
    }

    /** The device maker. */
    public static String Rh() {
        return Build.MANUFACTURER;
    }

    /** The device model. */
    public static String QX() {
        return Build.MODEL;
    }

    /** The device brand. */
    public static String QZ() {
        return Build.BRAND;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /** The Android API level. */
    public static int Rk() {
        return Build.VERSION.SDK_INT;
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getLocale() {
        return Locale.getDefault().toString();
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
