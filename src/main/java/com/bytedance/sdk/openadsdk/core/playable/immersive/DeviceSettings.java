/*
 * Reads manufacturer-specific flags from Android system settings. isPlayableSettingEnabled picks
 * one of five reader methods by testing the lowercased Build.MANUFACTURER against a chain of
 * substrings, and the first match wins. Each reader treats any nonzero integer as enabled and
 * reads a missing setting as 0. isSpecialManufacturer is a separate substring test that callers
 * use to single out a group of manufacturers.
 */
package com.bytedance.sdk.openadsdk.core.playable.immersive;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import app.download.core.StringHelper;

public class DeviceSettings {

    public static boolean isSpecialManufacturer() {
        // Lowercased so that the substring tests ignore the case of the reported name.
        String manufacturer = Build.MANUFACTURER.toLowerCase();
        return manufacturer.contains(StringHelper.getString("")) ||
                manufacturer.contains(StringHelper.getString("")) ||
                manufacturer.contains(StringHelper.getString("")) ||
                manufacturer.contains(StringHelper.getString("")) ||
                manufacturer.contains(StringHelper.getString("")) ||
                manufacturer.contains(StringHelper.getString(""));
    }

    // Each manufacturer keeps the flag under its own system setting.
    public static boolean isPlayableSettingEnabled(Context context) {
        // Any failure while reading a setting is caught, and the method then returns false.
        try {
            String manufacturer = Build.MANUFACTURER.toLowerCase();
            // Order matters here: a manufacturer string that contains more than one tested
            // substring takes the first branch it matches.
            if (manufacturer.contains(StringHelper.getString(""))
                    || manufacturer.contains(StringHelper.getString(""))) {
                return isGlobalSettingEnabled(context);
            }
            if (manufacturer.contains(StringHelper.getString(""))) {
                return isAlternateSecureSettingEnabled(context);
            }
            if (manufacturer.contains(StringHelper.getString(""))) {
                return isSecureSettingEnabled(context);
            }
            if (manufacturer.contains(StringHelper.getString(""))
                    || manufacturer.contains(StringHelper.getString(""))) {
                return isAlternateGlobalSettingEnabled(context);
            }
            // This manufacturer is reported as disabled without reading any setting. A
            // manufacturer not matched by any test above falls back to the default global setting.
            if (manufacturer.contains(StringHelper.getString(""))) {
                return false;
            } else {
                return isDefaultGlobalSettingEnabled(context);
            }
        } catch (Throwable t) {
        }

        return false;
    }

    public static boolean isDefaultGlobalSettingEnabled(Context context) {
        // The default of 0 means a key that is not set reads as disabled.
        return Settings.Global.getInt(context.getContentResolver(), StringHelper.getString(""), 0) != 0;
    }

    public static boolean isAlternateGlobalSettingEnabled(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), StringHelper.getString(""), 0) != 0;
    }

    public static boolean isAlternateSecureSettingEnabled(Context context) {
        // Reads from the Secure table rather than the Global one, as does isSecureSettingEnabled.
        return Settings.Secure.getInt(context.getContentResolver(), StringHelper.getString(""), 0) != 0;
    }

    public static boolean isGlobalSettingEnabled(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), StringHelper.getString(""), 0) != 0;
    }

    public static boolean isSecureSettingEnabled(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), StringHelper.getString(""), 0) != 0;
    }

}
