// Stand-in for the ad SDK's report helpers (ad service, not rebuilt): JSON puts, the device fields of a report, the report switch it is handed.
package app.download.core;

import android.os.Build;

import org.json.JSONObject;

public class ConfigUtils {
    /** The switch from the last report answer. */
    public static boolean reportEnabled;

    public static void fillDeviceInfo(JSONObject json) {
        JsonUtils.putSafely(json, "model", Build.MODEL);
        JsonUtils.putSafely(json, "brand", Build.BRAND);
        JsonUtils.putSafely(json, "os_version", Build.VERSION.RELEASE);
    }

    public static void putString2(JSONObject json, String key, String value) {
        JsonUtils.putSafely(json, key, value);
    }

    public static void putDouble(JSONObject json, String key, double value) {
        JsonUtils.putSafely(json, key, value);
    }

    public static void putBooleanPref(boolean enabled) {
        reportEnabled = enabled;
    }
}
