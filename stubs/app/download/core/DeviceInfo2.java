// Stand-in for the ad SDK's settings store (ad service, not rebuilt): keeps values in the app's preferences.
package app.download.core;

import android.content.Context;

public class DeviceInfo2 {
    public static void putStringPref(Context context, String key, String value) {
        if (context != null) {
            context.getSharedPreferences("ad_sdk_settings", Context.MODE_PRIVATE).edit().putString(key, value).apply();
        }
    }
}
