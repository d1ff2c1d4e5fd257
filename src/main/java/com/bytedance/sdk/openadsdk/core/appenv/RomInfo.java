/*
 * Detects whether the device belongs to particular ROM brand families by prefix-matching
 * Build.BRAND and Build.MANUFACTURER. On a match, it reads several system properties, a secure
 * setting and a per-uid level through reflection into static fields. detectRom fills these fields
 * once and must run before the getters or compatibility checks; until then, the strings stay null,
 * the flags read false and secureFlag and uidLevel stay at 1. isCompatible and isFullyCompatible
 * combine the stored values, and putRomInfo writes them into a JSON object as 1 or 2. All state is
 * static and shared by every caller, with no locking.
 */
package com.bytedance.sdk.openadsdk.core.appenv;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.SdkContext;

import java.lang.reflect.Method;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class RomInfo {
    public static String romNameProp;
    public static String romVersionProp;
    public static String romBrand;
    public static String romVersion;
    /**
     * Null means detection has not run yet; once set, detectRom returns immediately.
     */
    public static Boolean isKnownRomBrand;
    public static Boolean hasFlagProperty;
    /**
     * Both start at 1 and keep it unless detectRom reads a value; isFullyCompatible needs
     * secureFlag 0, and isCompatible needs uidLevel 0.
     */
    public static int secureFlag = 1;
    public static int uidLevel = 1;

    public static String getRomBrand() {
        return romBrand;
    }

    public static String getRomVersion() {
        return romVersion;
    }

    public static boolean isKnownRomBrandCheck() {
        // Brand and manufacturer are upper-cased before the prefix test, so device case does not
        // matter; an empty field never matches.
        return (!TextUtils.isEmpty(Build.BRAND) && Build.BRAND.toUpperCase().startsWith(StringHelper.getString(""))) ||
                (!TextUtils.isEmpty(Build.MANUFACTURER) && Build.MANUFACTURER.toUpperCase().startsWith(StringHelper.getString("")));
    }

    public static boolean isKnownRomMaker() {
        return (!TextUtils.isEmpty(Build.BRAND) && Build.BRAND.toUpperCase().startsWith(StringHelper.getString(""))) ||
                (!TextUtils.isEmpty(Build.MANUFACTURER) && Build.MANUFACTURER.toUpperCase().startsWith(StringHelper.getString("")));
    }

    public static String readSystemProperty(String property) {
        try {
            Class<?> clazz = Class.forName(StringHelper.getString(""));
            // The property name is used as the name of a no-argument method invoked on the
            // looked-up class. Any failure, including a null result whose toString throws, returns
            // null.
            Object invoke = clazz.getMethod(property).invoke(clazz);
            return invoke.toString();
        } catch (Throwable ignored) {
            return null;
        }
    }

    public static void detectRom() {
        if (isKnownRomBrand == null) {
            if (isKnownRomMaker() || isKnownRomBrandCheck()) {
                try {
                    Class<?> clazz = Class.forName(StringHelper.getString(""));
                    Method method = clazz.getMethod(StringHelper.getString(""));
                    // A null or non-matching invocation result gives false, and an exception also
                    // sets false.
                    isKnownRomBrand = StringHelper.getString("").equals(method.invoke(clazz));
                } catch (Throwable e) {
                    isKnownRomBrand = Boolean.FALSE;
                }
                // Each property is read only while its field is still null, and a failed read
                // keeps it null.
                if (romVersionProp == null) {
                    romVersionProp = readSystemProperty(StringHelper.getString(""));
                }
                if (romBrand == null) {
                    romBrand = readSystemProperty(StringHelper.getString(""));
                }
                if (romVersion == null) {
                    romVersion = readSystemProperty(StringHelper.getString(""));
                }
                if (romNameProp == null) {
                    romNameProp = readSystemProperty(StringHelper.getString(""));
                }
                if (hasFlagProperty == null) {
                    // Set to false before trying, so an exception during the checks leaves it
                    // false instead of null.
                    hasFlagProperty = Boolean.FALSE;
                    try {
                        hasFlagProperty = StringHelper.getString("").equals(getSystemProperty(StringHelper.getString(""), StringHelper.getString(""))) && StringHelper.getString("").equals(getSystemProperty(StringHelper.getString(""), StringHelper.getString("")));
                    } catch (Exception ignored) {
                    }
                }
                try {
                    // Defaults to 1 if the setting is absent; if the context or lookup fails, the
                    // earlier value is kept.
                    secureFlag = Settings.Secure.getInt(SdkContext.getContext().getContentResolver(), StringHelper.getString(""), 1);
                } catch (Throwable ignored) {
                }
                try {
                    Class<?> clazz = Class.forName(StringHelper.getString(""));
                    // The method is invoked with this process's uid, and its Integer result is
                    // unboxed into uidLevel.
                    uidLevel = (Integer) clazz.getMethod(StringHelper.getString(""), Integer.TYPE).invoke(clazz, android.os.Process.myUid());
                } catch (Throwable ignored) {
                }
            } else {
                // Devices that do not match are marked false, and none of the properties are read.
                isKnownRomBrand = Boolean.FALSE;
            }
        }
    }

    public static void putRomInfo(JSONObject target) {
        if (target == null) {
            return;
        }
        try {
            // Each check is written as 1 for true and 2 for false; any JSON failure is ignored.
            target.put(StringHelper.getString(""), (isFullyCompatible() ? 1 : 2));
            target.put(StringHelper.getString(""), (isCompatible() ? 1 : 2));
        } catch (Throwable ignored) {
        }
    }

    public static int getSecureFlag() {
        return secureFlag;
    }

    public static boolean isSecureEnvironment(Context context) {
        // Requires a non-null context, the development setting reading 0, and the flag property
        // check having passed.
        return context != null && (getDevelopmentSetting(context) == 0) && isFlagChecked();
    }

    public static boolean isFlagChecked() {
        return hasFlagProperty == null ? false : hasFlagProperty;
    }

    public static boolean isCompatible() {
        // Passes romBrand as the value and romVersionProp as the required argument.
        return isFlagChecked() && isPrefixedValue(getRomBrand(), getRomNameVersion()) && getUidLevel() == 0;
    }

    public static boolean isFullyCompatible() {
        return getSecureFlag() == 0 && isCompatible();
    }

    /**
     * The required argument is only checked for being non-empty; only value is prefix-tested.
     */
    public static boolean isPrefixedValue(String value, String required) {
        if (TextUtils.isEmpty(required)) {
            return false;
        }
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        if (value.startsWith(StringHelper.getString(""))) {
            return true;
        }
        return false;
    }

    public static String getRomNameVersion() {
        return romVersionProp;
    }

    public static int getDevelopmentSetting(Context context) {
        if (context != null) {
            return Settings.Secure.getInt(context.getContentResolver(), StringHelper.getString(""), 0);
        }
        // A null context reports 1, which never counts as the 0 that isSecureEnvironment needs.
        return 1;
    }

    public static String getRomNameProp() {
        return romNameProp;
    }

    /**
     * Returns the romVersion field, the same value getRomVersion gives.
     */
    public static String getRomVersionProp() {
        return romVersion;
    }

    public static int getUidLevel() {
        return uidLevel;
    }

    public static String getSystemProperty(String property, String defaultValue) {
        try {
            Class<?> clazz = Class.forName(StringHelper.getString(""));
            Method method = clazz.getMethod(StringHelper.getString(""), String.class, String.class);
            // The reflective call receives a looked-up string as its default, not defaultValue;
            // defaultValue is returned only when the reflection throws.
            Object invoke = method.invoke(clazz, property, StringHelper.getString(""));
            return (String) invoke;
        } catch (Exception e) {
            LogUtils.d(e);
        } catch (Throwable th) {
        }
        return defaultValue;
    }

    public static boolean isSpecialRom() {
        return isKnownRomBrand == null ? false : isKnownRomBrand;
    }
}
