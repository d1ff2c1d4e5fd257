// Stand-in for the app-update SDK: the device values it reads.
package app.download.core;

import android.content.Context;
import android.os.Build;

public final class DeviceInfo {
    public static Context context;
    public static Object guard;
    public static int bound = 100;
    public static String model;

    public static void load() {
        model = Build.MODEL;
    }

    /** The device values the payment SDK reads: no device id is readable here. */
    public String macAddress = PackageUtils.DEFAULT_MAC;

    public static DeviceInfo getInstance(Context context) {
        return new DeviceInfo();
    }

    public String getSdkVersion() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    public String getPlatform() {
        return "Android " + Build.VERSION.RELEASE;
    }

    public static String getLocale(Context context) {
        return context == null ? java.util.Locale.getDefault().toString()
                : context.getResources().getConfiguration().locale.toString();
    }

    /** The kind of network the device is on now. */
    public static final class NetworkType {
        public final String typeName;

        public NetworkType(String typeName) {
            this.typeName = typeName;
        }
    }

    public static NetworkType getNetworkType(Context context) {
        android.net.NetworkInfo info = null;
        try {
            android.net.ConnectivityManager manager = context == null ? null
                    : (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            info = manager == null ? null : manager.getActiveNetworkInfo();
        } catch (RuntimeException ignored) {
        }
        return new NetworkType(info == null || !info.isConnected() ? "NONE" : info.getTypeName());
    }
}
