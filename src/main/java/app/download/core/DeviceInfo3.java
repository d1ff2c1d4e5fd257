/*
 * Static checks about the device the code runs on, with no shared state. readReflectedValue reads
 * a value through a reflectively loaded class and falls back to a default. isEmulator combines
 * build-property substrings, the telephony device id and a secure setting into one verdict.
 * anyFileExists probes a fixed list of paths for one file name. Each method catches exceptions
 * rather than throwing them.
 */
package app.download.core;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.File;

/**
 * Queries current device info.
 */
public final class DeviceInfo3 {

    /**
     * Calls a static two-String method found by reflection, passing the key and a fallback; any
     * exception (missing class or method, or a failed call) leaves the fallback as the result.
     */
    public static String readReflectedValue() {
        String key = StringHelper.getString("");
        String value = StringHelper.getString("");
        try {
            value = (String) Class.forName(StringHelper.getString(""))
                    .getMethod(StringHelper.getString(""), String.class, String.class).invoke(null, key, value);
        } catch (Exception e) {
        }
        return value;
    }

    public static boolean isEmulator(Context context) {
        try {
            // A match in any of the three build fields returns true without consulting telephony
            // or settings.
            if (Build.HARDWARE.contains(StringHelper.getString("")) || Build.PRODUCT.contains(StringHelper.getString(""))
                    || Build.FINGERPRINT.contains(StringHelper.getString(""))) {
                return true;
            } else {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(StringHelper.getString(""));
                // A null TelephonyManager skips the device-id test and goes straight to the secure
                // setting.
                if (tm != null) {
                    String deviceId = tm.getDeviceId();
                    // A missing id or one made only of whitespace and zeros counts as blank
                    boolean devIdShort = true;
                    if (deviceId != null) {
                        for (int i = 0; i < deviceId.length(); i++) {
                            if (!Character.isWhitespace(deviceId.charAt(i)) && deviceId.charAt(i) != '0') {
                                devIdShort = false;
                                break;
                            }
                        }
                    }
                    if (devIdShort) {
                        return true;
                    }
                }
                String secureId = Settings.Secure.getString(context.getContentResolver(), StringHelper.getString(""));
                // Reached only when no earlier test matched; a blank setting value counts as a
                // positive result.
                return SdkUtils.isBlank(secureId);
            }
        } catch (Exception e) {
            // Any failure, such as a SecurityException from getDeviceId without permission,
            // reports false.
            return false;
        }
    }

    // Returns true if the marker file exists under any of the candidate paths
    public static boolean anyFileExists() {
        String[] paths = {StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString(""),
                StringHelper.getString(""), StringHelper.getString("")};
        try {
            for (String path : paths) {
                // Every path gets the same suffix appended before the existence check, and the
                // first hit ends the scan.
                if (new File(path + StringHelper.getString("")).exists()) {
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }
}
